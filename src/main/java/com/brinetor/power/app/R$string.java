package com.brinetor.power.app;

/**
 * String resource ids, type 0x07, read with getString or setText(int). The int is an id, not the
 * text, and the platform picks the text for the current locale.
 */
public final class R$string {
        public static final int app_name = 0x7f070000;
        /**
         * login_password_hint (0x02) is declared before login_username_hint (0x01); the indices,
         * not the line order, tell which entry is which.
         */
        public static final int login_password_hint=0x7f070002;
        public static final int login_username_hint=0x7f070001;
        public static final int main_riguandian_title=0x7f070005;
        public static final int main_dizixun_title=0x7f070003;
        public static final int main_shangtoutiao_title=0x7f070004;
        public static final int mysetting_title=0x7f07000c;
        public static final int mysetting_photo=0x7f07000d;
        public static final int mysetting_nickname=0x7f07000e;
        public static final int mysetting_name=0x7f07000f;
        public static final int mysetting_gender=0x7f070010;
        public static final int mysetting_company=0x7f070011;
        public static final int mysetting_mobile=0x7f070012;
        public static final int mysetting_zuoji=0x7f070013;
        public static final int mysetting_email=0x7f070014;
        /**
         * The change-password group is declared in reverse index order, 0x18 down to 0x15.
         */
        public static final int mysetting_changepassword_renew=0x7f070018;
        public static final int mysetting_changepassword_new=0x7f070017;
        public static final int mysetting_changepassword_old=0x7f070016;
        public static final int mysetting_changepassword=0x7f070015;
        public static final int progress_more_text=0x7f07000b;
        public static final int progress_loading_text=0x7f07000a;
        public static final int main_he_title=0x7f070009;
        public static final int main_xiufengcai_title=0x7f070007;
        public static final int main_weiyuedong_title=0x7f070006;
        public static final int main_xiangshijie_title=0x7f070008;
        public static final int my_title=0x7f070019;
        public static final int my_message=0x7f07001a;
        public static final int my_collect=0x7f07001b;
        public static final int my_public=0x7f07001c;
        public static final int my_clean=0x7f07001d;
        public static final int my_update=0x7f07001e;
        public static final int my_logout=0x7f07001f;
        public static final int xlistview_header_hint_normal=0x7f070020;
        public static final int xlistview_header_hint_ready=0x7f070021;
        public static final int xlistview_header_hint_loading=0x7f070022;
        public static final int xlistview_header_last_time=0x7f070023;
        public static final int xlistview_footer_hint_normal=0x7f070024;
        public static final int xlistview_footer_hint_ready=0x7f070025;
        public static final int send_tougao_title_name=0x7f070026;
        public static final int send_tougao_desc_name=0x7f070027;
}
