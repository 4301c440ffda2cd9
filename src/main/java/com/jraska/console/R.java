package com.jraska.console;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class drawable {
        public static final int console_scrollbar_handle=0x7f020074;
    }
    public static final class id {
        public static final int console_scroll_view=0x7f0f088b;
        public static final int console_text=0x7f0f088c;
    }
    public static final class layout {
        public static final int console_content=0x7f040024;
    }
}
