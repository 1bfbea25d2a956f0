package com.netease.mpay.oversea.scan;

public final class R {
    public static final class bool {

        public static final int unisdk_common_isTablet = 0x7f010001;
    }
    public static final class color {

        public static final int netease_mpay_codescanner__background_color_title_bar = 0x7f02004f;
        public static final int netease_mpay_codescanner__background_color_title_bar_pressed = 0x7f020050;
        public static final int netease_mpay_codescanner__scanner_mask = 0x7f020051;
        public static final int netease_mpay_codescanner__titlebar_confirm_background_pressed = 0x7f020052;
        public static final int netease_mpay_codescanner__titlebar_confirm_end_color = 0x7f020053;
        public static final int netease_mpay_codescanner__titlebar_confirm_font_color = 0x7f020054;
        public static final int netease_mpay_codescanner__titlebar_confirm_start_color = 0x7f020055;
        public static final int netease_mpay_codescanner__titlebar_scanner_background = 0x7f020056;
        public static final int netease_mpay_codescanner__titlebar_scanner_background_pressed = 0x7f020057;
        public static final int netease_mpay_codescanner__titlebar_scanner_font_color = 0x7f020058;
        public static final int netease_mpay_oversea__codescanner_alert_background_color = 0x7f020059;
        public static final int netease_mpay_oversea__codescanner_alert_btn_font_color = 0x7f02005a;
        public static final int netease_mpay_oversea__codescanner_alert_divider = 0x7f02005b;
        public static final int netease_mpay_oversea__codescanner_alert_font_color = 0x7f02005c;
        public static final int netease_mpay_oversea__codescanner_background_color_black_transparent = 0x7f02005d;
        public static final int netease_mpay_oversea__codescanner_background_color_finder_transparent = 0x7f02005e;
        public static final int netease_mpay_oversea__codescanner_confirm_btn_background_normal = 0x7f02005f;
        public static final int netease_mpay_oversea__codescanner_confirm_btn_background_pressed = 0x7f020060;
        public static final int netease_mpay_oversea__codescanner_confirm_btn_negative_color = 0x7f020061;
        public static final int netease_mpay_oversea__codescanner_confirm_btn_positive_color = 0x7f020062;
        public static final int netease_mpay_oversea__codescanner_confirm_msg_font_color = 0x7f020063;
        public static final int netease_mpay_oversea__codescanner_font_color_white = 0x7f020064;
        public static final int unisdk_protocol_color_dark_green = 0x7f020038;
        public static final int unisdk_protocol_color_dark_red = 0x7f020039;
        public static final int unisdk_protocol_color_light_green = 0x7f02003a;
        public static final int unisdk_protocol_color_light_red = 0x7f02003b;
        public static final int unisdk_protocol_color_white = 0x7f02003c;

    }

    public static final class dimen {


        public static final int unisdk_protocol_view_bottom_height = 0x7f0300b6;
        public static final int unisdk_protocol_view_btn_width = 0x7f0300b7;
        public static final int unisdk_protocol_view_top_height = 0x7f0300b8;
        public static final int netease_mpay_oversea__codescanner_alert_divider = 0x7f0300cd;
        public static final int netease_mpay_oversea__codescanner_alert_font_size = 0x7f0300ce;
        public static final int netease_mpay_oversea__codescanner_alert_height = 0x7f0300cf;
        public static final int netease_mpay_oversea__codescanner_alert_width = 0x7f0300d0;
        public static final int netease_mpay_oversea__codescanner_button_height_53 = 0x7f0300d1;
        public static final int netease_mpay_oversea__codescanner_confirm_btn_font_size = 0x7f0300d2;
        public static final int netease_mpay_oversea__codescanner_confirm_btn_height = 0x7f0300d3;
        public static final int netease_mpay_oversea__codescanner_confirm_btn_negative_bottom_margin = 0x7f0300d4;
        public static final int netease_mpay_oversea__codescanner_confirm_btn_negative_top_margin = 0x7f0300d5;
        public static final int netease_mpay_oversea__codescanner_confirm_btn_top_margin = 0x7f0300d6;
        public static final int netease_mpay_oversea__codescanner_confirm_icon_height = 0x7f0300d7;
        public static final int netease_mpay_oversea__codescanner_confirm_icon_top_margin = 0x7f0300d8;
        public static final int netease_mpay_oversea__codescanner_confirm_icon_width = 0x7f0300d9;
        public static final int netease_mpay_oversea__codescanner_confirm_msg_font_size = 0x7f0300da;
        public static final int netease_mpay_oversea__codescanner_confirm_msg_top_margin = 0x7f0300db;
        public static final int netease_mpay_oversea__codescanner_confrim_btn_horizontal_margin = 0x7f0300dc;
        public static final int netease_mpay_oversea__codescanner_padding_20 = 0x7f0300dd;
        public static final int netease_mpay_oversea__codescanner_padding_45 = 0x7f0300de;
        public static final int netease_mpay_oversea__codescanner_radius_3 = 0x7f0300df;
        public static final int netease_mpay_oversea__codescanner_title_bar_back_margin = 0x7f0300e0;
        public static final int netease_mpay_oversea__codescanner_title_bar_back_size = 0x7f0300e1;
        public static final int netease_mpay_oversea__codescanner_title_bar_font_size = 0x7f0300e2;
        public static final int netease_mpay_oversea__codescanner_title_bar_height = 0x7f0300e3;
        public static final int netease_mpay_oversea__codescanner_viewfinder_container_height = 0x7f0300e4;
        public static final int netease_mpay_oversea__codescanner_viewfinder_height = 0x7f0300e5;
    }

    public static final class style {
        public static final int unisdk_webview_dialog = 0x7f090011;

        public static final int CodeScanner_Normal = 0x7f090028;
        public static final int unisdk_protocol_dialog = 0x7f09001b;
    }

    public static final class string {


        public static final int unisdk_protocol_confirm = 0x7f0800ba;
        public static final int unisdk_protocol_reject = 0x7f0800bb;
        public static final int unisdk_protocol_accept = 0x7f0800b9;
        public static final int unisdk_protocol_title = 0x7f0800bf;
        public static final int netease_mpay_oversea__codescanner_err = 0x7f0800df;
        public static final int netease_mpay_oversea__codescanner_ok = 0x7f0800e4;
        public static final int netease_mpay_oversea__codescanner_scan = 0x7f0800e9;
        public static final int netease_mpay_oversea__codescanner_scan_error = 0x7f0800ea;
        public static final int netease_mpay_oversea__codescanner_scan_repeat = 0x7f0800ec;
        public static final int netease_mpay_oversea__codescanner_login_confirm = 0x7f0800e0;
        public static final int netease_mpay_oversea__codescanner_confirm_cancel = 0x7f0800dc;
        public static final int netease_mpay_oversea__codescanner_confirm_login = 0x7f0800dd;
        public static final int netease_mpay_oversea__codescanner_confirm_tip = 0x7f0800de;
        public static final int netease_mpay_oversea__codescanner_network_err_no_perr_certificate = 0x7f0800e1;
        public static final int netease_mpay_oversea__codescanner_network_err_no_perr_certificate_date_error = 0x7f0800e2;
        public static final int netease_mpay_oversea__codescanner_network_err_others = 0x7f0800e3;
        public static final int netease_mpay_oversea__codescanner_outdated_qrcode = 0x7f0800e5;
        public static final int netease_mpay_oversea__codescanner_permission_deny = 0x7f0800e6;
        public static final int netease_mpay_oversea__codescanner_permission_go_setting = 0x7f0800e7;
        public static final int netease_mpay_oversea__codescanner_permission_unrationable = 0x7f0800e8;
        public static final int netease_mpay_oversea__codescanner_scan_error_illegal_param = 0x7f0800eb;
        public static final int netease_mpay_oversea__codescanner_status_msg = 0x7f0800ed;

    }

    public static final class raw {
        public static final int netease_mpay_codescanner_scanner_shutter = 0x7f0d0000;
    }

    public static final class layout {

        public static final int unisdk_webview_progressdialog = 0x7f060001;
        public static final int unisdk_protocol_view = 0x7f060031;


        public static final int netease_mpay_oversea_codescanner__alert_dialog = 0x7f060043;

        public static final int netease_mpay_oversea_codescanner__confirm_login_layout = 0x7f060044;

        public static final int netease_mpay_oversea_codescanner__scanner_layout = 0x7f060045;

        public static final int netease_mpay_oversea_codescanner__title_bar = 0x7f060046;
    }

    public static final class id {

        public static final int unisdk_protocol_logo_iv = 0x7f05008b;
        public static final int protocol_agree_tv = 0x7f050083;
        public static final int progressBar1 = 0x7f050000;
        public static final int unisdk_protocol_botttom_layout = 0x7f050087;
        public static final int unisdk_protocol_page_tv = 0x7f05008c;
        public static final int root_view = 0x7f0500c9;

        public static final int protocol_center_layout = 0x7f050084;
        public static final int unisdk_protocol_top_layout = 0x7f050091;
        public static final int unisdk_protocol_title_tv = 0x7f050090;
        public static final int unisdk_protocol_right_btn = 0x7f05008f;

        public static final int unisdk_protocol_accept_btn = 0x7f050085;

        public static final int unisdk_protocol_left_btn = 0x7f05008a;

        public static final int unisdk_protocol_tv = 0x7f050092;
        public static final int unisdk_protocol_reject_ll = 0x7f05008e;
        public static final int unisdk_protocol_confirm_btn = 0x7f050088;
        public static final int unisdk_protocol_accept_ll = 0x7f050086;
        public static final int unisdk_protocol_reject_btn = 0x7f05008d;
        public static final int unisdk_protocol_confirm_ll = 0x7f050089;
        public static final int netease_mpay__login_codescanner_root = 0x7f0500d3;
        public static final int netease_mpay__scanner_codescanner_preview = 0x7f0500d4;
        public static final int netease_mpay_oversea__codescanner_alert_message = 0x7f0500ca;
        public static final int netease_mpay_oversea__codescanner_alert_btn_positive = 0x7f0500cb;
        public static final int netease_mpay_oversea__codescanner_alert_sep = 0x7f0500cc;
        public static final int netease_mpay_oversea__codescanner_alert_btn_negative = 0x7f0500cd;
        public static final int netease_mpay_oversea__codescanner_titlebar = 0x7f0500ce;
        public static final int netease_mpay_oversea__codescanner_confirm_tip = 0x7f0500cf;
        public static final int netease_mpay_oversea__codescanner_confirm_positive = 0x7f0500d0;
        public static final int netease_mpay_oversea__codescanner_confirm_negative = 0x7f0500d1;
        public static final int progress = 0x7f0500d2;
        public static final int netease_mpay__scanner_codescanner_frame = 0x7f0500d7;
        public static final int right = 0x7f0500d6;
        public static final int left = 0x7f0500d5;
        public static final int netease_mpay__login_codescan_status_msg = 0x7f0500d8;
        public static final int netease_mpay_oversea__codescanner_titlebar_root = 0x7f0500d9;
        public static final int netease_mpay_oversea__codescanner_title_bar_back_ic = 0x7f0500db;
        public static final int netease_mpay_oversea__codescanner_title_bar_back = 0x7f0500da;
        public static final int netease_mpay_oversea__codescanner_title_bar_title = 0x7f0500dc;

    }

    public static final class drawable {

        public static final int unisdk_protocol_logo = 0x7f040048;
        public static final int unisdk_protocol_left_white = 0x7f040046;
        public static final int unisdk_protocol_right_white = 0x7f04004c;
        public static final int unisdk_protocol_green_btn_selector = 0x7f040043;
        public static final int unisdk_webview_close = 0x7f04000a;
        public static final int unisdk_protocol_red_btn_selector = 0x7f040044;
        public static final int unisdk_protocol_left = 0x7f040045;
        public static final int unisdk_protocol_line = 0x7f040047;
        public static final int unisdk_protocol_right = 0x7f04004b;
        public static final int unisdk_protocol_logo_long = 0x7f04004a;

        public static final int netease_mpay_oversea_codescanner__alert_dialog_background = 0x7f04013a;

        public static final int netease_mpay_oversea_codescanner__confirm_back_background = 0x7f04013b;

        public static final int netease_mpay_oversea_codescanner__confirm_icon = 0x7f04013c;

        public static final int netease_mpay_oversea_codescanner__scanner_confirm_btn_selector = 0x7f040141;

        public static final int netease_mpay_oversea_codescanner__scanner_rectangle_icon = 0x7f040143;

        public static final int netease_mpay_oversea_codescanner__title_bar_back = 0x7f040144;

        public static final int netease_mpay_oversea_codescanner__ic_back = 0x7f04013e;

        public static final int netease_mpay_oversea_codescanner__confirm_titlbar_background = 0x7f04013d;

        public static final int netease_mpay_oversea_codescanner__scanner_back_background = 0x7f040140;

        public static final int netease_mpay_oversea_codescanner__scanner_line_icon = 0x7f040142;

        public static final int netease_mpay_oversea_codescanner__ic_back_black = 0x7f04013f;

    }

    public static final class attr {
    }
}
