package com.brinetor.power.app;

/**
 * Color resource ids, type 0x04. The int is an id, not an ARGB value, so resolve it with
 * Resources.getColor before drawing with it.
 */
public final class R$color {
        public static final int login_edittext_font_color=0x7f040000;
        public static final int main_bg_green=0x7f040001;
        public static final int settingitem_press=0x7f040002;
        public static final int setting_menu_press=0x7f040003;
        public static final int tougao_button_no_click_color=0x7f040004;
        
        public static final int vpi__background_holo_dark=0x7f040005;
        public static final int vpi__background_holo_light=0x7f040006;
        public static final int vpi__bright_foreground_holo_dark=0x7f040007;
        public static final int vpi__bright_foreground_holo_light=0x7f040008;
        public static final int vpi__bright_foreground_disabled_holo_dark=0x7f040009;
        public static final int vpi__bright_foreground_disabled_holo_light=0x7f04000a;
        public static final int vpi__bright_foreground_inverse_holo_dark=0x7f04000b;
        public static final int vpi__bright_foreground_inverse_holo_light=0x7f04000c;
        public static final int default_circle_indicator_fill_color=0x7f04000d;
        public static final int default_circle_indicator_page_color=0x7f04000e;
        public static final int default_circle_indicator_stroke_color=0x7f04000f;
        public static final int default_line_indicator_selected_color=0x7f040010;
        public static final int default_line_indicator_unselected_color=0x7f040011;
        /**
         * The selected color takes 0x13 while the footer color on the next line takes 0x12, so ids
         * here do not follow declaration order.
         */
        public static final int default_title_indicator_selected_color=0x7f040013;
        public static final int default_title_indicator_footer_color=0x7f040012;
        public static final int default_title_indicator_text_color=0x7f040014;
        public static final int default_underline_indicator_selected_color=0x7f040015;
        public static final int vpi__dark_theme=0x7f040016;
        public static final int vpi__light_theme=0x7f040017;
}
