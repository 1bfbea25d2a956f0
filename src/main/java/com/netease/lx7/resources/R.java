package com.netease.lx7.resources;

public final class R {
    private R() {
    }
    public static final class bool {
        private bool() {}
        public static final int unisdk__config_landscape = 0x7f010000;
        public static final int unisdk_common_isTablet = 0x7f010001;
    }
    public static final class color {
        private color() {}

        public static final int unisdk__font_h15 = 0x7f020002;

        public static final int unisdk__font_h15_pressed = 0x7f020003;

        public static final int unisdk__transparent = 0x7f020005;

        public static final int unisdk__font_h16 = 0x7f020004;

        public static final int unisdk_alert_dialog__selector_font_h15 = 0x7f020006;

        public static final int unisdk__anti_addiction_font_13 = 0x7f020000;

        public static final int unisdk__anti_addiction_font_15 = 0x7f020001;

    }

    public static final class dimen {
        private dimen() {
        }

        public static final int unisdk__space_5 = 0x7f03000c;
        public static final int unisdk__space_6 = 0x7f03000e;
        public static final int unisdk__space_9 = 0x7f03000f;
        public static final int unisdk__space_10 = 0x7f030009;
        public static final int unisdk__space_15 = 0x7f03000a;
        public static final int unisdk__space_20 = 0x7f03000b;
        public static final int unisdk__space_53 = 0x7f03000d;

        public static final int unisdk__font_h15 = 0x7f030006;
        public static final int unisdk__font_h16 = 0x7f030007;

        public static final int unisdk__window_inner_02_width = 0x7f030011;

        public static final int unisdk__window_inner_02_height = 0x7f030010;
        public static final int unisdk__btn_02_height = 0x7f030003;
        public static final int unisdk__btn_02_width = 0x7f030004;

        public static final int unisdk__shadow_btn_02_landscape_height = 0x7f030008;
        public static final int unisdk__dialog_content_max_height = 0x7f030005;

        public static final int unisdk__anti_addiction_font_13 = 0x7f030001;

        public static final int unisdk__anti_addiction_dialog_width = 0x7f030000;

        public static final int unisdk__anti_addiction_font_15 = 0x7f030002;

    }

    public static final class style {
        private style() {
        }

        public static final int NeteaseUniSDK = 0x7f090001;
        public static final int NeteaseUniSDK_Window = 0x7f09000b;
        public static final int NeteaseUniSDK_Window_02 = 0x7f09000c;
        public static final int NeteaseUniSDK_Shadow = 0x7f090009;
        public static final int NeteaseUniSDK_Shadow_02 = 0x7f09000a;
        public static final int NeteaseUniSDK_FontTheme = 0x7f090006;
        public static final int NeteaseUniSDK_FontTheme_H15 = 0x7f090007;
        public static final int NeteaseUniSDK_FontTheme_H16 = 0x7f090008;
        public static final int unisdk_webview_dialog = 0x7f090011;
        public static final int NeteaseUniSDK_AlertDialog = 0x7f09000e;

        public static final int NeteaseUniSDK_Window_02_Dialog = 0x7f09000d;

        public static final int NeteaseUniSDK_AntiAddiction_FontTheme_H15 = 0x7f090005;

        public static final int NeteaseUniSDK_AntiAddiction_FontTheme_H13 = 0x7f090004;

        public static final int NeteaseUniSDK_AntiAddiction_FontTheme = 0x7f090003;

        public static final int NeteaseUniSDK_AntiAddiction = 0x7f090002;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f080000;
        public static final int label = 0x7f08000f;

        public static final int netease_global = 0x7f080014;

        public static final int unisdk_alert_dialog_tips = 0x7f08001d;

        public static final int unisdk_alert_dialog_info = 0x7f08001b;

        public static final int unisdk_alert_dialog_positive = 0x7f08001c;

        public static final int device_hint = 0x7f080009;
        // 权限申请
        public static final int permission_rationale = 0x7f080016;
        // 1手机储存权限：READ_EXTERNAL_STORAGE
        public static final int external_storage = 0x7f08000a;
        public static final int external_storage_content = 0x7f08000b;
        public static final int external_storage_title = 0x7f08000e;
        public static final int external_storage_rationale_title = 0x7f08000d;
        public static final int external_storage_rationale_content = 0x7f08000c;
        // 2手机拍照权限：CAMERA
        public static final int camera_content = 0x7f080003;
        public static final int camera_title = 0x7f080006;
        public static final int camera_rationale_title = 0x7f080005;
        public static final int camera_rationale_content = 0x7f080004;
        // 3手机位置权限
        public static final int location_content = 0x7f080010;
        public static final int location_title = 0x7f080013;
        public static final int location_rationale_title = 0x7f080012;
        public static final int location_rationale_content = 0x7f080011;
        // 4声音录制权限：RECORD_AUDIO
        public static final int record_audio_content = 0x7f080017;
        public static final int record_audio_title = 0x7f08001a;
        public static final int record_audio_rationale_title = 0x7f080019;
        public static final int record_audio_rationale_content = 0x7f080018;
        // 权限申请说明
        public static final int authority_explain = 0x7f080002;
        public static final int authority_2ndchance = 0x7f080001;

        public static final int confirm = 0x7f080008;
        public static final int cancel = 0x7f080007;
        public static final int openit = 0x7f080015;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int app_icon = 0x7f040000;

        public static final int netease_mpay__assistant_background = 0x7f040001;

        public static final int ngpushicon = 0x7f040002;

        public static final int unisdk_webview_close = 0x7f04000a;

        public static final int unisdk_alert_dialog__img_bg = 0x7f040003;

        public static final int unisdk_alert_dialog__negative_btn = 0x7f040004;

        public static final int unisdk_alert_dialog__negative_btn_normal = 0x7f040005;

        public static final int unisdk_alert_dialog__negative_btn_pressed = 0x7f040006;

        public static final int unisdk_alert_dialog__positive_btn = 0x7f040007;

        public static final int unisdk_alert_dialog__positive_btn_normal = 0x7f040008;

        public static final int unisdk_alert_dialog__positive_btn_pressed = 0x7f040009;
    }

    public static final class layout {
        private layout() {
        }
        public static final int unisdk_webview_progressdialog = 0x7f060001;

        public static final int unisdk_alert_dialog_view = 0x7f060000;
    }

    public static final class id {
        private id() {
        }

        public static final int unisdk__alert_dialog_selector = 0x7f050003;

        public static final int unisdk__alert_btn_divider = 0x7f050001;

        public static final int unisdk__alert_dialog_footer = 0x7f050002;

        public static final int unisdk__alert_message = 0x7f050004;

        public static final int unisdk__alert_title = 0x7f050007;

        public static final int unisdk__alert_positive = 0x7f050006;

        public static final int unisdk__alert_negative = 0x7f050005;

        public static final int progressBar1 = 0x7f050000;
    }
}
