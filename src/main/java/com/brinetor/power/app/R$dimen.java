package com.brinetor.power.app;

/**
 * Dimension resource ids, type 0x05. The real size is read through Resources.getDimension or
 * getDimensionPixelSize, which applies the screen density.
 */
public final class R$dimen {
        public static final int login_logo_top=0x7f050000;
        /**
         * login_button_top is 0x7f050002 and login_edittext_top is 0x7f050001, so line order
         * differs from index order.
         */
        public static final int login_button_top=0x7f050002;
        public static final int login_edittext_top=0x7f050001;
        public static final int main_duzixun_w=0x7f050004;
        public static final int main_duzixun_h=0x7f050003;
        public static final int main_xiufengcai_h=0x7f050005;
        public static final int main_xiufengcai_w=0x7f050006;
        public static final int main_shangtoutiao_h=0x7f050007;
        public static final int mysetting_maring_top_bottom=0x7f050008;
        public static final int shadow_width=0x7f050009;
        public static final int slidingmenu_offset=0x7f05000a;
        public static final int default_circle_indicator_radius=0x7f05000b;
        public static final int default_circle_indicator_stroke_width=0x7f05000c;
        public static final int default_line_indicator_line_width=0x7f05000d;
        public static final int default_line_indicator_gap_width=0x7f05000e;
        public static final int default_line_indicator_stroke_width=0x7f05000f;
        public static final int default_title_indicator_clip_padding=0x7f050010;
        public static final int default_title_indicator_footer_line_height=0x7f050011;
        public static final int default_title_indicator_footer_indicator_height=0x7f050012;
        public static final int default_title_indicator_footer_indicator_underline_padding=0x7f050013;
        public static final int default_title_indicator_footer_padding=0x7f050014;
        public static final int default_title_indicator_text_size=0x7f050015;
        public static final int default_title_indicator_title_padding=0x7f050016;
        public static final int default_title_indicator_top_padding=0x7f050017;
}
