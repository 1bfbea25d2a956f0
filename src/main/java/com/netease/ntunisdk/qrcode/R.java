package com.netease.ntunisdk.qrcode;

public final class R {
    public static final class bool {
        public static final int unisdk__config_landscape = 2130771968;
        public static final int unisdk_common_isTablet = 2130771969;
    }
    public static final class color {
        public static final int ntunisdk_corner_color = 2130837630;
        public static final int ntunisdk_head_bg = 2130837631;
        public static final int ntunisdk_head_text = 2130837632;
        public static final int ntunisdk_laser_color = 2130837633;
        public static final int ntunisdk_result_point_color = 2130837634;
        public static final int ntunisdk_result_view = 2130837635;
        public static final int ntunisdk_viewfinder_frame = 2130837636;
        public static final int ntunisdk_viewfinder_mask = 2130837637;
        public static final int unisdk__anti_addiction_font_13 = 2130837504;
        public static final int unisdk__anti_addiction_font_15 = 2130837505;
        public static final int unisdk__font_h15 = 2130837506;
        public static final int unisdk__font_h15_pressed = 2130837507;
        public static final int unisdk__font_h16 = 2130837508;
        public static final int unisdk__transparent = 2130837509;
        public static final int unisdk_alert_dialog__selector_font_h15 = 2130837510;
    }
    public static final class dimen {
        public static final int ntunisdk_camera_text_size = 2130903376;
        public static final int ntunisdk_cature_view__btns_layout_h = 2130903377;
        public static final int ntunisdk_cature_view__btns_layout_w = 2130903378;
        public static final int ntunisdk_head_text_size = 2130903379;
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
        public static final int ntunisdk_back = 2130969039;
        public static final int ntunisdk_open_album = 2130969040;
        public static final int ntunisdk_open_album_selected = 2130969041;
        public static final int ntunisdk_open_album_selector = 2130969037;
        public static final int ntunisdk_open_flash = 2130969042;
        public static final int ntunisdk_open_flash_selected = 2130969043;
        public static final int ntunisdk_open_flash_selector = 2130969038;
        public static final int unisdk_alert_dialog__img_bg = 2130968579;
        public static final int unisdk_alert_dialog__negative_btn = 2130968580;
        public static final int unisdk_alert_dialog__negative_btn_normal = 2130968581;
        public static final int unisdk_alert_dialog__negative_btn_pressed = 2130968582;
        public static final int unisdk_alert_dialog__positive_btn = 2130968583;
        public static final int unisdk_alert_dialog__positive_btn_normal = 2130968584;
        public static final int unisdk_alert_dialog__positive_btn_pressed = 2130968585;
        public static final int unisdk_webview_close = 2130968586;
    }
    public static final class id {
        public static final int btns_layout = 2131034400;
        public static final int ntunisdk_auto_focus = 2131034401;
        public static final int ntunisdk_decode = 2131034402;
        public static final int ntunisdk_decode_failed = 2131034403;
        public static final int ntunisdk_decode_succeeded = 2131034404;
        public static final int ntunisdk_encode_failed = 2131034405;
        public static final int ntunisdk_encode_succeeded = 2131034406;
        public static final int ntunisdk_head_rlt = 2131034407;
        public static final int ntunisdk_launch_product_query = 2131034408;
        public static final int ntunisdk_quit = 2131034409;
        public static final int ntunisdk_restart_preview = 2131034410;
        public static final int ntunisdk_return_scan_result = 2131034411;
        public static final int ntunisdk_scanner_toolbar_back = 2131034412;
        public static final int ntunisdk_scanner_toolbar_title = 2131034413;
        public static final int ntunisdk_scanner_view = 2131034414;
        public static final int ntunisdk_search_book_contents_failed = 2131034415;
        public static final int ntunisdk_search_book_contents_succeeded = 2131034416;
        public static final int ntunisdk_viewfinder_content = 2131034417;
        public static final int open_album_btn = 2131034418;
        public static final int open_flash_btn = 2131034419;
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
        public static final int ntunisdk_scanner_land = 2131099734;
        public static final int ntunisdk_scanner_port = 2131099735;
        public static final int unisdk_alert_dialog_view = 2131099648;
        public static final int unisdk_webview_progressdialog = 2131099649;
    }
    public static final class raw {
        public static final int ntunisdk_beep = 2131558401;
    }
    public static final class string {
        public static final int camera_permission_cancel = 2131230990;
        public static final int camera_permission_sure = 2131230991;
        public static final int need_camera_permission = 2131230992;
        public static final int ntunisdk_camera_tips = 2131230999;
        public static final int ntunisdk_head_tv = 2131231000;
        public static final int ntunisdk_scan_fail = 2131231001;
        public static final int ntunisdk_scan_tips = 2131231002;
        public static final int ntunisdk_storage_tips = 2131231003;
        public static final int permission_rationale_tip = 2131231004;
        public static final int unisdk_alert_dialog_info = 2131230747;
        public static final int unisdk_alert_dialog_positive = 2131230748;
        public static final int unisdk_alert_dialog_tips = 2131230749;
    }
    public static final class style {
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
        public static final int unisdk_webview_dialog = 2131296273;
    }
    public static final class xml {
        public static final int qr_provider_paths = 2131755010;
    }
}
