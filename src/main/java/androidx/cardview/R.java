package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int cardBackgroundColor = 2130968810;
        public static final int cardCornerRadius = 2130968811;
        public static final int cardElevation = 2130968812;
        public static final int cardMaxElevation = 2130968814;
        public static final int cardPreventCornerOverlap = 2130968815;
        public static final int cardUseCompatPadding = 2130968816;
        public static final int cardViewStyle = 2130968817;
        public static final int contentPadding = 2130968917;
        public static final int contentPaddingBottom = 2130968918;
        public static final int contentPaddingLeft = 2130968920;
        public static final int contentPaddingRight = 2130968921;
        public static final int contentPaddingTop = 2130968923;

        private attr() {
        }
    }

    public static final class color {
        public static final int cardview_dark_background = 2131099716;
        public static final int cardview_light_background = 2131099717;
        public static final int cardview_shadow_end_color = 2131099718;
        public static final int cardview_shadow_start_color = 2131099719;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131165285;
        public static final int cardview_default_elevation = 2131165286;
        public static final int cardview_default_radius = 2131165287;

        private dimen() {
        }
    }

    public static final class style {
        public static final int Base_CardView = 2131886102;
        public static final int CardView = 2131886334;
        public static final int CardView_Dark = 2131886335;
        public static final int CardView_Light = 2131886336;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CardView;
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;

        static {
            int[] attrs = new int[13];
            attrs[0] = 16843071;
            attrs[1] = 16843072;
            attrs[2] = 2130968810;
            attrs[3] = 2130968811;
            attrs[4] = 2130968812;
            attrs[5] = 2130968814;
            attrs[6] = 2130968815;
            attrs[7] = 2130968816;
            attrs[8] = 2130968917;
            attrs[9] = 2130968918;
            attrs[10] = 2130968920;
            attrs[11] = 2130968921;
            attrs[12] = 2130968923;
            CardView = attrs;
        }

        private styleable() {
        }
    }
}
