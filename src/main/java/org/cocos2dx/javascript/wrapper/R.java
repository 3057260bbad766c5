package org.cocos2dx.javascript.wrapper;

public final class R {

    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int done = 0x7f0e0056;
        public static final int go = 0x7f0e005f;
        public static final int next = 0x7f0e00a6;
        public static final int search = 0x7f0e00af;
        public static final int send = 0x7f0e00b1;
    }
}
