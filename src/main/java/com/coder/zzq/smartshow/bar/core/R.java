package com.coder.zzq.smartshow.bar.core;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int app_name = 0x7f10003f;

        private string() {
        }
    }

    public static final class color {
        public static final int colorAccent = 0x7f06004e;
        public static final int colorPrimary = 0x7f060051;
        public static final int colorPrimaryDark = 0x7f060052;

        private color() {
        }
    }
}
