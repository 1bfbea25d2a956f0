package com.netease.ntunisdk.pharos;

public final class R {
    public static final class attr {
    }
    public static final class bool {
        public static final int unisdk__config_landscape=0x7f010000;
        public static final int unisdk_common_isTablet=0x7f010001;
    }
    public static final class color {
        public static final int unisdk__anti_addiction_font_13=0x7f020000;
        public static final int unisdk__anti_addiction_font_15=0x7f020001;
        public static final int unisdk__font_h15=0x7f020002;
        public static final int unisdk__font_h15_pressed=0x7f020003;
        public static final int unisdk__font_h16=0x7f020004;
        public static final int unisdk__transparent=0x7f020005;
        public static final int unisdk_alert_dialog__selector_font_h15=0x7f020006;
    }
    public static final class dimen {
        public static final int unisdk__anti_addiction_dialog_width=0x7f030000;
        public static final int unisdk__anti_addiction_font_13=0x7f030001;
        public static final int unisdk__anti_addiction_font_15=0x7f030002;
        public static final int unisdk__btn_02_height=0x7f030003;
        public static final int unisdk__btn_02_width=0x7f030004;
        public static final int unisdk__dialog_content_max_height=0x7f030005;
        public static final int unisdk__font_h15=0x7f030006;
        public static final int unisdk__font_h16=0x7f030007;
        public static final int unisdk__shadow_btn_02_landscape_height=0x7f030008;
        public static final int unisdk__space_10=0x7f030009;
        public static final int unisdk__space_15=0x7f03000a;
        public static final int unisdk__space_20=0x7f03000b;
        public static final int unisdk__space_5=0x7f03000c;
        public static final int unisdk__space_53=0x7f03000d;
        public static final int unisdk__space_6=0x7f03000e;
        public static final int unisdk__space_9=0x7f03000f;
        public static final int unisdk__window_inner_02_height=0x7f030010;
        public static final int unisdk__window_inner_02_width=0x7f030011;
    }
    public static final class drawable {
        public static final int unisdk_alert_dialog__img_bg=0x7f040003;
        public static final int unisdk_alert_dialog__negative_btn=0x7f040004;
        public static final int unisdk_alert_dialog__negative_btn_normal=0x7f040005;
        public static final int unisdk_alert_dialog__negative_btn_pressed=0x7f040006;
        public static final int unisdk_alert_dialog__positive_btn=0x7f040007;
        public static final int unisdk_alert_dialog__positive_btn_normal=0x7f040008;
        public static final int unisdk_alert_dialog__positive_btn_pressed=0x7f040009;
        public static final int unisdk_webview_close=0x7f04000a;
    }
    public static final class id {
        public static final int progressBar1=0x7f050000;
        public static final int unisdk__alert_btn_divider=0x7f050001;
        public static final int unisdk__alert_dialog_footer=0x7f050002;
        public static final int unisdk__alert_dialog_selector=0x7f050003;
        public static final int unisdk__alert_message=0x7f050004;
        public static final int unisdk__alert_negative=0x7f050005;
        public static final int unisdk__alert_positive=0x7f050006;
        public static final int unisdk__alert_title=0x7f050007;
    }
    public static final class layout {
        public static final int unisdk_alert_dialog_view=0x7f060000;
        public static final int unisdk_webview_progressdialog=0x7f060001;
    }
    public static final class string {
        public static final int unisdk_alert_dialog_info=0x7f08001b;
        public static final int unisdk_alert_dialog_positive=0x7f08001c;
        public static final int unisdk_alert_dialog_tips=0x7f08001d;
    }
    public static final class style {
        public static final int NeteaseUniSDK=0x7f090001;
        public static final int NeteaseUniSDK_AntiAddiction=0x7f090002;
        public static final int NeteaseUniSDK_AntiAddiction_FontTheme=0x7f090003;
        public static final int NeteaseUniSDK_AntiAddiction_FontTheme_H13=0x7f090004;
        public static final int NeteaseUniSDK_AntiAddiction_FontTheme_H15=0x7f090005;
        public static final int NeteaseUniSDK_FontTheme=0x7f090006;
        public static final int NeteaseUniSDK_FontTheme_H15=0x7f090007;
        public static final int NeteaseUniSDK_FontTheme_H16=0x7f090008;
        public static final int NeteaseUniSDK_Shadow=0x7f090009;
        public static final int NeteaseUniSDK_Shadow_02=0x7f09000a;
        public static final int NeteaseUniSDK_Window=0x7f09000b;
        public static final int NeteaseUniSDK_Window_02=0x7f09000c;
        public static final int NeteaseUniSDK_Window_02_Dialog=0x7f09000d;
        public static final int NeteaseUniSDK_AlertDialog=0x7f09000e;
        public static final int unisdk_webview_dialog=0x7f090011;
    }
}
