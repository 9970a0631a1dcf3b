package com.brinetor.power.app;

/**
 * Layout resource ids, type 0x03, passed to setContentView or LayoutInflater.inflate. Indices 0x00
 * to 0x5c are consecutive and follow the ASCII order of the names, from activity_about at
 * 0x7f030000 to xlistview_header at 0x7f03005c. As compile-time constants they are inlined into
 * callers, so those callers must be recompiled if an id changes. An id that matches no packaged
 * layout makes inflation throw Resources.NotFoundException.
 */
public final class R$layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_big_photo_list=0x7f030001;
        public static final int activity_changepassword=0x7f030002;
        public static final int activity_duzixun=0x7f030003;
        public static final int activity_duzixun_detail=0x7f030004;
        public static final int activity_global_search=0x7f030005;
        public static final int activity_he=0x7f030006;
        public static final int activity_he_detail=0x7f030007;
        public static final int activity_heimage_big=0x7f030008;
        public static final int activity_item_search=0x7f030009;
        public static final int activity_login=0x7f03000a;
        public static final int activity_main=0x7f03000b;
        public static final int activity_main_webview=0x7f03000c;
        public static final int activity_my=0x7f03000d;
        public static final int activity_mycollect=0x7f03000e;
        public static final int activity_mycollect_detail=0x7f03000f;
        public static final int activity_mypublic=0x7f030010;
        public static final int activity_myrepost_riguandian=0x7f030011;
        public static final int activity_mysetting=0x7f030012;
        public static final int activity_play_video=0x7f030013;
        /**
         * A separate layout id from activity_play_video (0x13); the two are distinct resources
         * even though their names share a prefix.
         */
        public static final int activity_play_video_heng=0x7f030014;
        public static final int activity_ri_guandian=0x7f030015;
        public static final int activity_ri_guandian_second=0x7f030016;
        public static final int activity_ri_guandian_second_detail=0x7f030017;
        public static final int activity_ri_guandian_send=0x7f030018;
        public static final int activity_send_tougao=0x7f030019;
        public static final int activity_setuser_photo=0x7f03001a;
        public static final int activity_shangtoutiao=0x7f03001b;
        public static final int activity_shangtoutiao_detail=0x7f03001c;
        public static final int activity_weiyudong=0x7f03001d;
        public static final int activity_weiyudong_detail=0x7f03001e;
        public static final int activity_weiyuedong_product_wenben=0x7f03001f;
        public static final int activity_weiyuedong_tougaorequest=0x7f030020;
        public static final int activity_welcome=0x7f030021;
        public static final int activity_xiangshijie=0x7f030022;
        public static final int activity_xiangshijie_detail=0x7f030023;
        public static final int activity_xiufengcai=0x7f030024;
        public static final int activity_xiufengcai_detail=0x7f030025;
        public static final int activity_xiufengcai_detail_backup=0x7f030026;
        public static final int activity_xiufengcai_second=0x7f030027;
        public static final int activity_xiufengcai_send=0x7f030028;
        public static final int activity_xiufengcai_send_new=0x7f030029;
        public static final int activity_xiufengcai_send_new_backup=0x7f03002a;
        /**
         * These are layouts for dialog content; the dialog themes applied to them have their own
         * ids in R$style.
         */
        public static final int dialog_popmenu_nianlist=0x7f03002b;
        public static final int dialog_popmenu_search=0x7f03002c;
        public static final int dialog_popmenu_search_history=0x7f03002d;
        public static final int footer_custom_progressdialog=0x7f03002e;
        public static final int fragment_xiangshijie=0x7f03002f;
        public static final int frame_content=0x7f030030;
        public static final int frame_left_menu=0x7f030031;
        public static final int he_detail_page=0x7f030032;
        public static final int home_menu_left=0x7f030033;
        public static final int item_duzixun=0x7f030034;
        public static final int item_gridview_send_imagemessage=0x7f030035;
        public static final int item_he_bigimage=0x7f030036;
        public static final int item_he_gridview=0x7f030037;
        public static final int item_header_liulanliang_xiufengcai_detail=0x7f030038;
        public static final int item_header_xiufengcai_detaillist=0x7f030039;
        public static final int item_item_dialog_nian=0x7f03003a;
        public static final int item_item_search_duzixun_shangtoutiao=0x7f03003b;
        public static final int item_item_search_weiyuedong=0x7f03003c;
        public static final int item_mypublic_fengcai=0x7f03003d;
        public static final int item_mypublic_tiezi=0x7f03003e;
        public static final int item_mypublic_tougao_list=0x7f03003f;
        public static final int item_myrepost_riguandian=0x7f030040;
        public static final int item_riguandian=0x7f030041;
        public static final int item_riguandian_detail_imagecontent=0x7f030042;
        public static final int item_riguandian_second=0x7f030043;
        public static final int item_riguandian_second_detail=0x7f030044;
        public static final int item_search_history_dialog_list=0x7f030045;
        public static final int item_search_riguandian=0x7f030046;
        public static final int item_shangtoutiao=0x7f030047;
        public static final int item_weiyuedong=0x7f030048;
        public static final int item_weiyuedong_tougao_video=0x7f030049;
        public static final int item_weiyuedong_tougao_wenben=0x7f03004a;
        public static final int item_xiangshijie=0x7f03004b;
        public static final int item_xiangshijie_detail_comment=0x7f03004c;
        public static final int item_xiufengcai=0x7f03004d;
        public static final int item_xiufengcai_detail_more_list=0x7f03004e;
        public static final int item_xiufengcai_search=0x7f03004f;
        public static final int item_xiufengcai_second_gridview=0x7f030050;
        public static final int item_xiufengcai_second_listview=0x7f030051;
        public static final int item_xiufengcai_second_listview_two=0x7f030052;
        public static final int item_xiufengcai_send_more=0x7f030053;
        public static final int slidingmenumain=0x7f030054;
        public static final int view_dialog_textview_layout=0x7f030055;
        public static final int view_page_item=0x7f030056;
        public static final int view_pager_main_title=0x7f030057;
        public static final int viewpager=0x7f030058;
        public static final int welcome_page=0x7f030059;
        public static final int widget_custom_progressdialog=0x7f03005a;
        public static final int xlistview_footer=0x7f03005b;
        public static final int xlistview_header=0x7f03005c;
}
