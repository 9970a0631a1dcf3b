package com.brinetor.power.app;

/**
 * Attribute ids for custom view attributes. Each value packs package 0x7f, type 0x01 and an entry
 * index, so 0x7f010006 is entry 6. Indices 0x00 through 0x2f are each used exactly once here, so a
 * new attribute needs an index not already taken.
 */
public final class R$attr {
        /**
         * Declaration order does not follow id order: behindScrollScale (0x08) is declared before
         * behindWidth (0x07). Only the values matter, so reordering lines changes nothing but
         * changing a value does.
         */
        public static final int behindOffset=0x7f010006;
        public static final int behindScrollScale=0x7f010008;
        public static final int behindWidth=0x7f010007;
        public static final int border_color=0x7f010002;
        public static final int border_thickness=0x7f010001;
        public static final int marginLeft=0x7f010000;
        public static final int mode=0x7f010003;
        public static final int viewAbove=0x7f010004;
        public static final int viewBehind=0x7f010005;
        public static final int selectedColor=0x7f010018;
        public static final int touchModeBehind=0x7f01000a;
        public static final int touchModeAbove=0x7f010009;
        public static final int shadowWidth=0x7f01000c;
        public static final int shadowDrawable=0x7f01000b;
        public static final int fadeDegree=0x7f01000e;
        public static final int fadeEnabled=0x7f01000d;
        public static final int vpiTitlePageIndicatorStyle=0x7f010014;
        public static final int vpiIconPageIndicatorStyle=0x7f010012;
        public static final int vpiUnderlinePageIndicatorStyle=0x7f010016;
        public static final int vpiCirclePageIndicatorStyle=0x7f010011;
        public static final int vpiLinePageIndicatorStyle=0x7f010013;
        public static final int vpiTabPageIndicatorStyle=0x7f010015;
        public static final int strokeWidth=0x7f010019;
        public static final int centered=0x7f010017;
        public static final int strokeColor=0x7f01001f;
        public static final int lineWidth=0x7f010020;
        public static final int gapWidth=0x7f010021;
        public static final int pageColor=0x7f01001c;
        public static final int selectorEnabled=0x7f01000f;
        public static final int selectorDrawable=0x7f010010;
        public static final int unselectedColor=0x7f01001a;
        public static final int fillColor=0x7f01001b;
        public static final int snap=0x7f01001e;
        public static final int radius=0x7f01001d;
        public static final int clipPadding=0x7f010022;
        public static final int footerLineHeight=0x7f010024;
        public static final int footerColor=0x7f010023;
        public static final int footerIndicatorStyle=0x7f010025;
        public static final int footerIndicatorHeight=0x7f010026;
        public static final int footerIndicatorUnderlinePadding=0x7f010027;
        public static final int footerPadding=0x7f010028;
        public static final int linePosition=0x7f010029;
        public static final int selectedBold=0x7f01002a;
        public static final int titlePadding=0x7f01002b;
        public static final int topPadding=0x7f01002c;
        // fade attributes
        public static final int fades=0x7f01002d;
        /**
         * fadeLength takes 0x2f and fadeDelay 0x2e, although fadeLength is declared first.
         */
        public static final int fadeLength=0x7f01002f;
        public static final int fadeDelay=0x7f01002e;
}
