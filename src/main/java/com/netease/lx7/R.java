package com.netease.lx7;

public final class R {

    public static final class bool {
        public static final int unisdk__config_landscape = 2130771968;
        public static final int unisdk_common_isTablet = 2130771969;
    }

    public static final class color {
        public static final int unisdk__anti_addiction_font_13 = 2130837504;
        public static final int unisdk__anti_addiction_font_15 = 2130837505;
        public static final int unisdk__font_h15 = 2130837506;
        public static final int unisdk__font_h15_pressed = 2130837507;
        public static final int unisdk__font_h16 = 2130837508;
        public static final int unisdk__transparent = 2130837509;
        public static final int unisdk_alert_dialog__selector_font_h15 = 2130837510;
    }

    public static final class dimen {
        public static final int unisdk__anti_addiction_dialog_width = 2130903040;
        public static final int unisdk__anti_addiction_font_13 = 2130903041;
        public static final int unisdk__anti_addiction_font_15 = 2130903042;
        public static final int unisdk__btn_02_height = 2130903043;
        public static final int unisdk__btn_02_width = 2130903044;
        public static final int unisdk__dialog_content_max_height = 2130903045;
        public static final int unisdk__font_h15 = 2130903046;
        public static final int unisdk__font_h16 = 2130903047;
        public static final int unisdk__shadow_btn_02_landscape_height = 2130903048;
        public static final int unisdk__space_10 = 2130903049;
        public static final int unisdk__space_15 = 2130903050;
        public static final int unisdk__space_20 = 2130903051;
        public static final int unisdk__space_5 = 2130903052;
        public static final int unisdk__space_53 = 2130903053;
        public static final int unisdk__space_6 = 2130903054;
        public static final int unisdk__space_9 = 2130903055;
        public static final int unisdk__window_inner_02_height = 2130903056;
        public static final int unisdk__window_inner_02_width = 2130903057;
    }

    public static final class drawable {
        public static final int app_icon = 2130968576;
        public static final int netease_mpay__assistant_background = 2130968577;
        public static final int ngpushicon = 2130968578;
        public static final int unisdk_alert_dialog__img_bg = 2130968579;
        public static final int unisdk_alert_dialog__negative_btn = 2130968580;
        public static final int unisdk_alert_dialog__negative_btn_normal = 2130968581;
        public static final int unisdk_alert_dialog__negative_btn_pressed = 2130968582;
        public static final int unisdk_alert_dialog__positive_btn = 2130968583;
        public static final int unisdk_alert_dialog__positive_btn_normal = 2130968584;
        public static final int unisdk_alert_dialog__positive_btn_pressed = 2130968585;
        public static final int unisdk_webview_close = 2130968586;
        public static final int unity_static_splash = 2130968587;
    }

    public static final class id {
        public static final int progressBar1 = 2131034112;
        public static final int unisdk__alert_btn_divider = 2131034113;
        public static final int unisdk__alert_dialog_footer = 2131034114;
        public static final int unisdk__alert_dialog_selector = 2131034115;
        public static final int unisdk__alert_message = 2131034116;
        public static final int unisdk__alert_negative = 2131034117;
        public static final int unisdk__alert_positive = 2131034118;
        public static final int unisdk__alert_title = 2131034119;
    }

    public static final class layout {
        public static final int unisdk_alert_dialog_view = 2131099648;
        public static final int unisdk_webview_progressdialog = 2131099649;
    }

    public static final class mipmap {
        public static final int app_icon = 2131165184;
        public static final int app_icon_round = 2131165185;
    }

    public static final class string {
        public static final int app_name = 2131230720;
        public static final int authority_2ndchance = 2131230721;
        public static final int authority_explain = 2131230722;
        public static final int camera_content = 2131230723;
        public static final int camera_rationale_content = 2131230724;
        public static final int camera_rationale_title = 2131230725;
        public static final int camera_title = 2131230726;
        public static final int cancel = 2131230727;
        public static final int confirm = 2131230728;
        public static final int device_hint = 2131230729;
        public static final int external_storage = 2131230730;
        public static final int external_storage_content = 2131230731;
        public static final int external_storage_rationale_content = 2131230732;
        public static final int external_storage_rationale_title = 2131230733;
        public static final int external_storage_title = 2131230734;
        public static final int label = 2131230735;
        public static final int location_content = 2131230736;
        public static final int location_rationale_content = 2131230737;
        public static final int location_rationale_title = 2131230738;
        public static final int location_title = 2131230739;
        public static final int netease_global = 2131230740;
        public static final int openit = 2131230741;
        public static final int permission_rationale = 2131230742;
        public static final int record_audio_content = 2131230743;
        public static final int record_audio_rationale_content = 2131230744;
        public static final int record_audio_rationale_title = 2131230745;
        public static final int record_audio_title = 2131230746;
        public static final int unisdk_alert_dialog_info = 2131230747;
        public static final int unisdk_alert_dialog_positive = 2131230748;
        public static final int unisdk_alert_dialog_tips = 2131230749;
    }

    public static final class style {
        public static final int BaseUnityTheme = 2131296256;
        public static final int NeteaseUniSDK = 2131296257;
        public static final int NeteaseUniSDK_AlertDialog = 2131296270;
        public static final int NeteaseUniSDK_AntiAddiction = 2131296258;
        public static final int NeteaseUniSDK_AntiAddiction_FontTheme = 2131296259;
        public static final int NeteaseUniSDK_AntiAddiction_FontTheme_H13 = 2131296260;
        public static final int NeteaseUniSDK_AntiAddiction_FontTheme_H15 = 2131296261;
        public static final int NeteaseUniSDK_FontTheme = 2131296262;
        public static final int NeteaseUniSDK_FontTheme_H15 = 2131296263;
        public static final int NeteaseUniSDK_FontTheme_H16 = 2131296264;
        public static final int NeteaseUniSDK_Shadow = 2131296265;
        public static final int NeteaseUniSDK_Shadow_02 = 2131296266;
        public static final int NeteaseUniSDK_Window = 2131296267;
        public static final int NeteaseUniSDK_Window_02 = 2131296268;
        public static final int NeteaseUniSDK_Window_02_Dialog = 2131296269;
        public static final int UnityThemeSelector = 2131296271;
        public static final int UnityThemeSelector_Translucent = 2131296272;
        public static final int unisdk_webview_dialog = 2131296273;
    }
}
