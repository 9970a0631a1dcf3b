package com.brinetor.power.app;

/**
 * Style and theme ids, type 0x08, used with setTheme or a Dialog constructor. Underscores stand
 * for the dots in XML style names, so Widget_TabPageIndicator is Widget.TabPageIndicator.
 */
public final class R$style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int StyledIndicators=0x7f080002;
        public static final int CustomCirclePageIndicator=0x7f080003;
        public static final int CustomLinePageIndicator=0x7f080004;
        public static final int CustomTitlePageIndicator=0x7f080005;
        public static final int CustomTabPageIndicator=0x7f080006;
        public static final int CustomTabPageIndicator_Text=0x7f080007;
        public static final int CustomUnderlinePageIndicator=0x7f080008;
        public static final int EDUTheme_Dialog=0x7f080009;
        public static final int YDUTheme_Dialog_PopMenu=0x7f08000a;
        public static final int EdugateAppTheme_ProgressBar=0x7f08000b;
        public static final int Theme_PageIndicatorDefaults=0x7f08000f;
        public static final int Widget=0x7f080011;
        public static final int Widget_TabPageIndicator=0x7f080012;
        /**
         * AppBaseThemes takes 0x10 but is declared among entries 0x11 to 0x13.
         */
        public static final int AppBaseThemes=0x7f080010;
        public static final int TextAppearance_TabPageIndicator=0x7f080013;
        public static final int Widget_IconPageIndicator=0x7f080014;
        public static final int DialogWindowTitle_NP=0x7f08000d;
        public static final int TextAppearance_NP=0x7f08000e;
        public static final int NucleanPowerDialog=0x7f08000c;
}
