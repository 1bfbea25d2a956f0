package com.netease.codescanner;

public final class R {

    public static final class attr {
    }

    public static final class bool {
        public static int unisdk_common_isTablet = 2130771969;
    }

    public static final class color {
        public static int netease_mpay_codescanner__background_color_title_bar = 2130837583;
        public static int netease_mpay_codescanner__background_color_title_bar_pressed = 2130837584;
        public static int netease_mpay_codescanner__scanner_mask = 2130837585;
        public static int netease_mpay_codescanner__titlebar_confirm_background_pressed = 2130837586;
        public static int netease_mpay_codescanner__titlebar_confirm_end_color = 2130837587;
        public static int netease_mpay_codescanner__titlebar_confirm_font_color = 2130837588;
        public static int netease_mpay_codescanner__titlebar_confirm_start_color = 2130837589;
        public static int netease_mpay_codescanner__titlebar_scanner_background = 2130837590;
        public static int netease_mpay_codescanner__titlebar_scanner_background_pressed = 2130837591;
        public static int netease_mpay_codescanner__titlebar_scanner_font_color = 2130837592;
        public static int netease_mpay_oversea__codescanner_alert_background_color = 2130837593;
        public static int netease_mpay_oversea__codescanner_alert_btn_font_color = 2130837594;
        public static int netease_mpay_oversea__codescanner_alert_divider = 2130837595;
        public static int netease_mpay_oversea__codescanner_alert_font_color = 2130837596;
        public static int netease_mpay_oversea__codescanner_background_color_black_transparent = 2130837597;
        public static int netease_mpay_oversea__codescanner_background_color_finder_transparent = 2130837598;
        public static int netease_mpay_oversea__codescanner_confirm_btn_background_normal = 2130837599;
        public static int netease_mpay_oversea__codescanner_confirm_btn_background_pressed = 2130837600;
        public static int netease_mpay_oversea__codescanner_confirm_btn_negative_color = 2130837601;
        public static int netease_mpay_oversea__codescanner_confirm_btn_positive_color = 2130837602;
        public static int netease_mpay_oversea__codescanner_confirm_msg_font_color = 2130837603;
        public static int netease_mpay_oversea__codescanner_font_color_white = 2130837604;
    }

    public static final class dimen {
        public static int netease_mpay_oversea__codescanner_alert_divider = 2130903245;
        public static int netease_mpay_oversea__codescanner_alert_font_size = 2130903246;
        public static int netease_mpay_oversea__codescanner_alert_height = 2130903247;
        public static int netease_mpay_oversea__codescanner_alert_width = 2130903248;
        public static int netease_mpay_oversea__codescanner_button_height_53 = 2130903249;
        public static int netease_mpay_oversea__codescanner_confirm_btn_font_size = 2130903250;
        public static int netease_mpay_oversea__codescanner_confirm_btn_height = 2130903251;
        public static int netease_mpay_oversea__codescanner_confirm_btn_negative_bottom_margin = 2130903252;
        public static int netease_mpay_oversea__codescanner_confirm_btn_negative_top_margin = 2130903253;
        public static int netease_mpay_oversea__codescanner_confirm_btn_top_margin = 2130903254;
        public static int netease_mpay_oversea__codescanner_confirm_icon_height = 2130903255;
        public static int netease_mpay_oversea__codescanner_confirm_icon_top_margin = 2130903256;
        public static int netease_mpay_oversea__codescanner_confirm_icon_width = 2130903257;
        public static int netease_mpay_oversea__codescanner_confirm_msg_font_size = 2130903258;
        public static int netease_mpay_oversea__codescanner_confirm_msg_top_margin = 2130903259;
        public static int netease_mpay_oversea__codescanner_confrim_btn_horizontal_margin = 2130903260;
        public static int netease_mpay_oversea__codescanner_padding_20 = 2130903261;
        public static int netease_mpay_oversea__codescanner_padding_45 = 2130903262;
        public static int netease_mpay_oversea__codescanner_radius_3 = 2130903263;
        public static int netease_mpay_oversea__codescanner_title_bar_back_margin = 2130903264;
        public static int netease_mpay_oversea__codescanner_title_bar_back_size = 2130903265;
        public static int netease_mpay_oversea__codescanner_title_bar_font_size = 2130903266;
        public static int netease_mpay_oversea__codescanner_title_bar_height = 2130903267;
        public static int netease_mpay_oversea__codescanner_viewfinder_container_height = 2130903268;
        public static int netease_mpay_oversea__codescanner_viewfinder_height = 2130903269;
        public static int unisdk_protocol_view_bottom_height = 2130903222;
        public static int unisdk_protocol_view_btn_width = 2130903223;
        public static int unisdk_protocol_view_top_height = 2130903224;
    }

    public static final class drawable {
        public static int netease_mpay_oversea_codescanner__alert_dialog_background = 2130968890;
        public static int netease_mpay_oversea_codescanner__confirm_back_background = 2130968891;
        public static int netease_mpay_oversea_codescanner__confirm_icon = 2130968892;
        public static int netease_mpay_oversea_codescanner__confirm_titlbar_background = 2130968893;
        public static int netease_mpay_oversea_codescanner__ic_back = 2130968894;
        public static int netease_mpay_oversea_codescanner__ic_back_black = 2130968895;
        public static int netease_mpay_oversea_codescanner__scanner_back_background = 2130968896;
        public static int netease_mpay_oversea_codescanner__scanner_confirm_btn_selector = 2130968897;
        public static int netease_mpay_oversea_codescanner__scanner_line_icon = 2130968898;
        public static int netease_mpay_oversea_codescanner__scanner_rectangle_icon = 2130968899;
        public static int netease_mpay_oversea_codescanner__title_bar_back = 2130968900;
        public static int unisdk_protocol_green_btn_selector = 2130968643;
        public static int unisdk_protocol_left = 2130968645;
        public static int unisdk_protocol_left_white = 2130968646;
        public static int unisdk_protocol_line = 2130968647;
        public static int unisdk_protocol_logo = 2130968648;
        public static int unisdk_protocol_logo_long = 2130968650;
        public static int unisdk_protocol_red_btn_selector = 2130968644;
        public static int unisdk_protocol_right = 2130968651;
        public static int unisdk_protocol_right_white = 2130968652;
        public static int unisdk_webview_close = 2130968586;
    }

    public static final class id {
        public static int left = 2131034325;
        public static int netease_mpay__login_codescan_status_msg = 2131034328;
        public static int netease_mpay__login_codescanner_root = 2131034323;
        public static int netease_mpay__scanner_codescanner_frame = 2131034327;
        public static int netease_mpay__scanner_codescanner_preview = 2131034324;
        public static int netease_mpay_oversea__codescanner_alert_btn_negative = 2131034317;
        public static int netease_mpay_oversea__codescanner_alert_btn_positive = 2131034315;
        public static int netease_mpay_oversea__codescanner_alert_message = 2131034314;
        public static int netease_mpay_oversea__codescanner_alert_sep = 2131034316;
        public static int netease_mpay_oversea__codescanner_confirm_negative = 2131034321;
        public static int netease_mpay_oversea__codescanner_confirm_positive = 2131034320;
        public static int netease_mpay_oversea__codescanner_confirm_tip = 2131034319;
        public static int netease_mpay_oversea__codescanner_title_bar_back = 2131034330;
        public static int netease_mpay_oversea__codescanner_title_bar_back_ic = 2131034331;
        public static int netease_mpay_oversea__codescanner_title_bar_title = 2131034332;
        public static int netease_mpay_oversea__codescanner_titlebar = 2131034318;
        public static int netease_mpay_oversea__codescanner_titlebar_root = 2131034329;
        public static int progress = 2131034322;
        public static int progressBar1 = 2131034112;
        public static int protocol_agree_tv = 2131034243;
        public static int protocol_center_layout = 2131034244;
        public static int right = 2131034326;
        public static int root_view = 2131034313;
        public static int unisdk_protocol_accept_btn = 2131034245;
        public static int unisdk_protocol_accept_ll = 2131034246;
        public static int unisdk_protocol_botttom_layout = 2131034247;
        public static int unisdk_protocol_confirm_btn = 2131034248;
        public static int unisdk_protocol_confirm_ll = 2131034249;
        public static int unisdk_protocol_left_btn = 2131034250;
        public static int unisdk_protocol_logo_iv = 2131034251;
        public static int unisdk_protocol_page_tv = 2131034252;
        public static int unisdk_protocol_reject_btn = 2131034253;
        public static int unisdk_protocol_reject_ll = 2131034254;
        public static int unisdk_protocol_right_btn = 2131034255;
        public static int unisdk_protocol_title_tv = 2131034256;
        public static int unisdk_protocol_top_layout = 2131034257;
        public static int unisdk_protocol_tv = 2131034258;
    }

    public static final class layout {
        public static int netease_mpay_oversea_codescanner__alert_dialog = 2131099715;
        public static int netease_mpay_oversea_codescanner__confirm_login_layout = 2131099716;
        public static int netease_mpay_oversea_codescanner__scanner_layout = 2131099717;
        public static int netease_mpay_oversea_codescanner__title_bar = 2131099718;
        public static int unisdk_protocol_view = 2131099697;
        public static int unisdk_webview_progressdialog = 2131099649;
    }

    public static final class raw {
        public static int netease_mpay_codescanner_scanner_shutter = 2131558400;
    }

    public static final class string {
        public static int netease_mpay_oversea__codescanner_confirm_cancel = 2131230940;
        public static int netease_mpay_oversea__codescanner_confirm_login = 2131230941;
        public static int netease_mpay_oversea__codescanner_confirm_tip = 2131230942;
        public static int netease_mpay_oversea__codescanner_err = 2131230943;
        public static int netease_mpay_oversea__codescanner_login_confirm = 2131230944;
        public static int netease_mpay_oversea__codescanner_network_err_no_perr_certificate = 2131230945;
        public static int netease_mpay_oversea__codescanner_network_err_no_perr_certificate_date_error = 2131230946;
        public static int netease_mpay_oversea__codescanner_network_err_others = 2131230947;
        public static int netease_mpay_oversea__codescanner_ok = 2131230948;
        public static int netease_mpay_oversea__codescanner_outdated_qrcode = 2131230949;
        public static int netease_mpay_oversea__codescanner_permission_deny = 2131230950;
        public static int netease_mpay_oversea__codescanner_permission_go_setting = 2131230951;
        public static int netease_mpay_oversea__codescanner_permission_unrationable = 2131230952;
        public static int netease_mpay_oversea__codescanner_scan = 2131230953;
        public static int netease_mpay_oversea__codescanner_scan_error = 2131230954;
        public static int netease_mpay_oversea__codescanner_scan_error_illegal_param = 2131230955;
        public static int netease_mpay_oversea__codescanner_scan_repeat = 2131230956;
        public static int netease_mpay_oversea__codescanner_status_msg = 2131230957;
        public static int unisdk_protocol_accept = 2131230905;
        public static int unisdk_protocol_confirm = 2131230906;
        public static int unisdk_protocol_reject = 2131230907;
        public static int unisdk_protocol_title = 2131230911;
    }

    public static final class style {
        public static int CodeScanner_Normal = 2131296296;
        public static int unisdk_protocol_dialog = 2131296283;
        public static int unisdk_webview_dialog = 2131296273;
    }
}
