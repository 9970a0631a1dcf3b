package com.brinetor.power.app;

/**
 * Drawable resource ids, type 0x02. Indices run from 0x00 to 0x82 without gaps and follow the
 * ASCII order of the names, from aaa at 0x7f020000 to zhaopian_xiangqing at 0x7f020082. Being
 * static final int constants, these values are copied into every class that reads them at compile
 * time, so a changed id only takes effect once those classes are recompiled. Each id must also
 * match the resource table packaged with the app; an id with no entry there makes
 * Resources.getDrawable throw Resources.NotFoundException, and a shifted id quietly loads another
 * image.
 */
public final class R$drawable {
        /**
         * Entry 0x0000, the first index of the drawable type.
         */
        public static final int aaa = 0x7f020000;
        public static final int about_arrow = 0x7f020001;
        public static final int add_xiufengcaitupian = 0x7f020002;
        public static final int back_arrow_xiufengcaiicon_ = 0x7f020003;
        public static final int back_white_icon = 0x7f020004;
        public static final int collect_icon_no = 0x7f020005;
        public static final int collect_icon_yes = 0x7f020006;
        public static final int collection_button_drawable = 0x7f020007;
        public static final int custom_progressbar_drawable = 0x7f020008;
        public static final int custom_tab_indicator = 0x7f020009;
        public static final int custom_tab_indicator_divider = 0x7f02000a;
        public static final int custom_tab_indicator_focused = 0x7f02000b;
        public static final int custom_tab_indicator_selected = 0x7f02000c;
        public static final int custom_tab_indicator_selected_focused = 0x7f02000d;
        public static final int custom_tab_indicator_selected_pressed = 0x7f02000e;
        public static final int custom_tab_indicator_unselected = 0x7f02000f;
        public static final int custom_tab_indicator_unselected_focused = 0x7f020010;
        public static final int custom_tab_indicator_unselected_pressed = 0x7f020011;
        public static final int darenxiu_zhezhao_icon = 0x7f020012;
        public static final int dash_line_drawable = 0x7f020013;
        public static final int delete_history_search = 0x7f020014;
        public static final int detaoz_zazhi = 0x7f020015;
        public static final int duzixun_detail_bg = 0x7f020016;
        public static final int duzixun_detail_content_bg = 0x7f020017;
        public static final int duzixun_icon = 0x7f020018;
        public static final int duzixun_list_icon_default = 0x7f020019;
        public static final int global_arrow_icon = 0x7f02001a;
        public static final int global_search_dialog_bg_drawable = 0x7f02001b;
        public static final int he_detail_bg_icon_def = 0x7f02001c;
        public static final int he_gridview_item_bg_icon = 0x7f02001d;
        public static final int he_shaujia_bg_icon = 0x7f02001e;
        public static final int he_yuefen_bg_icon = 0x7f02001f;
        public static final int ic_launcher = 0x7f020020;
        public static final int image_grd_guanbi = 0x7f020021;
        public static final int item_search_fangda = 0x7f020022;
        public static final int left_menu_about = 0x7f020023;
        public static final int left_menu_about_press = 0x7f020024;
        public static final int left_menu_co_icon = 0x7f020025;
        public static final int left_menu_my_bg = 0x7f020026;
        public static final int left_menu_my_icon = 0x7f020027;
        public static final int left_menu_my_press_bg = 0x7f020028;
        public static final int left_menu_search_bg = 0x7f020029;
        public static final int left_menu_search_icon = 0x7f02002a;
        public static final int left_menu_search_press_bg = 0x7f02002b;
        public static final int left_menu_setting_bg = 0x7f02002c;
        public static final int left_menu_setting_icon = 0x7f02002d;
        public static final int left_menu_setting_press_bg = 0x7f02002e;
        public static final int login_bg = 0x7f02002f;
        public static final int login_button_bg = 0x7f020030;
        public static final int login_logo = 0x7f020031;
        public static final int login_password_icon = 0x7f020032;
        public static final int login_username_icon = 0x7f020033;
        public static final int main_ad_image = 0x7f020034;
        public static final int main_control_focus1 = 0x7f020035;
        public static final int main_control_unfocus1 = 0x7f020036;
        public static final int main_duzixun_icon = 0x7f020037;
        public static final int main_he_icon = 0x7f020038;
        public static final int main_menu_icon = 0x7f020039;
        public static final int main_riguandian_icon = 0x7f02003a;
        public static final int main_riguandian_icon_back = 0x7f02003b;
        public static final int main_search_bg_drawable = 0x7f02003c;
        public static final int main_search_button_bg_drawable = 0x7f02003d;
        public static final int main_shangtoutiao_icon = 0x7f02003e;
        public static final int main_weiyudong_icon = 0x7f02003f;
        public static final int main_xiangshijie_icon = 0x7f020040;
        public static final int main_xiufengcai_icon = 0x7f020041;
        public static final int menu_about_button_bg_drawable = 0x7f020042;
        public static final int menu_my_button_bg_drawable = 0x7f020043;
        public static final int menu_search_button_bg_drawable = 0x7f020044;
        public static final int menu_setting_button_bg_drawable = 0x7f020045;
        public static final int my_clean_icon = 0x7f020046;
        public static final int my_coll_icon = 0x7f020047;
        public static final int my_logout_icon = 0x7f020048;
        public static final int my_message_icon = 0x7f020049;
        public static final int my_public_icon = 0x7f02004a;
        public static final int my_public_tiezi_item_huif_icon = 0x7f02004b;
        public static final int my_setting_arrow_right = 0x7f02004c;
        public static final int progress_icon = 0x7f02004d;
        public static final int ri_guandian_icon = 0x7f02004e;
        public static final int ri_left_arrow = 0x7f02004f;
        public static final int ri_right_arrow = 0x7f020050;
        public static final int riguandain_second_item_repost_icon = 0x7f020051;
        public static final int riguandian_big_photo_icon_def = 0x7f020052;
        public static final int riguandian_list_icon_defalut = 0x7f020053;
        public static final int riguandian_second_item_bg_drawable = 0x7f020054;
        public static final int riguandian_second_item_button_bg_drawable = 0x7f020055;
        public static final int riguandian_second_item_collect_icon = 0x7f020056;
        public static final int riguandian_test = 0x7f020057;
        public static final int riguandian_test2 = 0x7f020058;
        public static final int round_button_bg_drawable = 0x7f020059;
        public static final int search_background = 0x7f02005a;
        public static final int search_editext_bg = 0x7f02005b;
        public static final int search_popup_window_bg_drawable = 0x7f02005c;
        public static final int search_white_icon = 0x7f02005d;
        public static final int send_tougao_bg_drawable = 0x7f02005e;
        public static final int send_tougao_button_drawable = 0x7f02005f;
        public static final int send_xiufengcai_editext_bg_drawable = 0x7f020060;
        public static final int serarch_xiufengcai_icon = 0x7f020061;
        public static final int shangtoutiao_title_image = 0x7f020062;
        public static final int sns_shoot_addphoto_button_normal = 0x7f020063;
        public static final int update = 0x7f020064;
        public static final int update_icon = 0x7f020065;
        public static final int video_big = 0x7f020066;
        /**
         * The vpi__ names keep their double underscore; ids are looked up by exact field name, so
         * a single underscore would not compile.
         */
        public static final int vpi__tab_indicator = 0x7f020067;
        public static final int vpi__tab_selected_focused_holo = 0x7f020068;
        public static final int vpi__tab_selected_holo = 0x7f020069;
        public static final int vpi__tab_selected_pressed_holo = 0x7f02006a;
        public static final int vpi__tab_unselected_focused_holo = 0x7f02006b;
        public static final int vpi__tab_unselected_holo = 0x7f02006c;
        public static final int vpi__tab_unselected_pressed_holo = 0x7f02006d;
        public static final int weiyudong_fabu_add_image_bg = 0x7f02006e;
        public static final int weiyuedong_list_icon_defalut = 0x7f02006f;
        public static final int weiyuedong_product_detail_play_bg = 0x7f020070;
        public static final int weiyuedong_product_detail_video_cover_bg = 0x7f020071;
        public static final int weiyuedong_product_icon = 0x7f020072;
        public static final int weiyuedong_product_video_gridview_icon_defautl = 0x7f020073;
        public static final int weiyuedong_tougao_image__bg_drawable = 0x7f020074;
        public static final int weiyuedong_xian = 0x7f020075;
        public static final int welcom = 0x7f020076;
        public static final int xiangshijie_detail_icon_def = 0x7f020077;
        public static final int xiangshijie_list_icon_def = 0x7f020078;
        public static final int xiufangcai_listitem_bg = 0x7f020079;
        public static final int xiufengai_test0003 = 0x7f02007a;
        public static final int xiufengcai_001test = 0x7f02007b;
        public static final int xiufengcai_item_button_bg_drawable = 0x7f02007c;
        public static final int xiufengcai_list_icon_def = 0x7f02007d;
        public static final int xiufengcai_search_item_bg = 0x7f02007e;
        public static final int xiufengcai_send_button_bg_drawable = 0x7f02007f;
        public static final int xiufengcai_send_button_green_bg_drawable = 0x7f020080;
        public static final int xlistview_arrow = 0x7f020081;
        /**
         * Last drawable entry, 0x82, which is 130 in decimal, giving 131 drawables in all.
         */
        public static final int zhaopian_xiangqing = 0x7f020082;
}
