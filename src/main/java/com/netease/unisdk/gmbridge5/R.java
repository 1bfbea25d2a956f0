package com.netease.unisdk.gmbridge5;

public final class R {
	public static final class array {
		public static final int uni_gm_img_pick_dlg_items=0x7f0a0001;
	}
	public static final class color {
		/** floatview name color
		 */
		public static final int uni_gm_text_color=0x7f02007c;
		public static final int uni_gm_text_focus_color=0x7f02007d;
	}
	public static final class dimen {
		/** avloading width and height
	         */
		public static final int uni_gm_avloading_wh=0x7f030149;
		/** 确认框的默认高度
		 */
		public static final int uni_gm_f_confirm_dialog_height=0x7f03014a;
		/** 确认框的默认宽度
		 */
		public static final int uni_gm_f_confirm_dialog_width=0x7f03014b;
		/** 悬浮框展开 之后 每个item 的高度
		 */
		public static final int uni_gm_f_expand_item_line_height=0x7f03014c;
		/** 悬浮框展开 之后 每个item 的宽度
		 */
		public static final int uni_gm_f_expand_item_line_width=0x7f03014d;
		/** 悬浮框展开 之后 每个item 的margin
		 */
		public static final int uni_gm_f_expand_item_margin=0x7f03014e;
		/** top bar margin
		 */
		public static final int uni_gm_top_bar_margin=0x7f03014f;
	}
	public static final class drawable {
		/** 宝箱 */
		public static final int uni_gm_c=0x7f0401b5;
		/** 宝箱 pressed */
		public static final int uni_gm_c_p=0x7f0401b6;
		/** 宝箱 selected*/
		public static final int uni_gm_c_s=0x7f0401af;
		public static final int uni_gm_f_alert_dialog_bg=0x7f0401b7;
		/** 宝箱 */
		public static final int uni_gm_f_baoxiang=0x7f0401b8;
		/** 关闭 */
		public static final int uni_gm_f_close=0x7f0401b9;
		public static final int uni_gm_f_expand_bg=0x7f0401ba;
		/** 悬浮框图标 */
		public static final int uni_gm_f_icon=0x7f0401bb;
		/** 悬浮框图标 按压 */
		public static final int uni_gm_f_icon_press=0x7f0401bc;
		/** 铃铛 */
		public static final int uni_gm_f_jingling=0x7f0401bd;
		/** 礼包 */
		public static final int uni_gm_f_libao=0x7f0401be;
		/** 论坛 */
		public static final int uni_gm_f_luntan=0x7f0401bf;
		/** 红点 */
		public static final int uni_gm_f_red=0x7f0401c0;
		/** 消息 */
		public static final int uni_gm_f_xiaoxi=0x7f0401c1;
		/** 专属 */
		public static final int uni_gm_f_zhuanshu=0x7f0401c2;
		public static final int uni_gm_l_b=0x7f0401c3;
		public static final int uni_gm_l_b_p=0x7f0401c4;
		public static final int uni_gm_l_b_s=0x7f0401b0;
		public static final int uni_gm_l_q=0x7f0401c5;
		public static final int uni_gm_l_q_p=0x7f0401c6;
		public static final int uni_gm_l_q_s=0x7f0401b1;
		public static final int uni_gm_p_b=0x7f0401c7;
		public static final int uni_gm_p_b_p=0x7f0401c8;
		public static final int uni_gm_p_b_s=0x7f0401b2;
		public static final int uni_gm_p_q=0x7f0401c9;
		public static final int uni_gm_p_q_p=0x7f0401ca;
		public static final int uni_gm_p_q_s=0x7f0401b3;
		public static final int uni_gm_r=0x7f0401cb;
		public static final int uni_gm_r_p=0x7f0401cc;
		public static final int uni_gm_r_s=0x7f0401b4;
	}
	public static final class id {
		public static final int bottom_layout=0x7f05010b;
		public static final int cancel_tv=0x7f05010c;
		public static final int confirm1_tv=0x7f05010d;
		public static final int confirm2_tv=0x7f05010e;
		public static final int content_view=0x7f05010f;
		/** gm sdk web full screen view */
		public static final int full_video=0x7f050110;
		public static final int icon_iv=0x7f050111;
		public static final int icon_red_iv=0x7f050112;
		/** 加载loading */
		public static final int loading=0x7f050113;
		public static final int r_back=0x7f050114;
		public static final int r_close=0x7f050115;
		public static final int r_forward=0x7f050116;
		/** 刷新webview */
		public static final int r_refresh=0x7f050117;
		public static final int right_navigation_bar=0x7f050118;
		public static final int sure_tv=0x7f050119;
		public static final int t_back=0x7f05011a;
		public static final int t_close=0x7f05011b;
		public static final int t_forward=0x7f05011c;
		public static final int t_refresh=0x7f05011d;
		/** 上方导航bar */
		public static final int top_navigation_bar=0x7f05011e;
		/** gm sdk web view */
		public static final int web=0x7f05011f;
	}
	public static final class layout {
		public static final int uni_gm_confirm_dialog=0x7f060052;
		public static final int uni_gm_float_view=0x7f060053;
		public static final int uni_gm_loading_dialog=0x7f060054;
		public static final int uni_gm_web_act=0x7f060055;
	}
	public static final class string {
		public static final int app_name=0x7f080000;
		/** 拍照权限被取消后的提示 */
		public static final int camera_permission_cancel=0x7f08010e;
		/** 拍照权限被取消后的提示 */
		public static final int camera_permission_sure=0x7f08010f;
		/** 照片选取中拍选项   权限描述 */
		public static final int need_camera_permission=0x7f080110;
		/** 文件读写   权限描述 */
		public static final int permission_tip=0x7f080111;
		/** 请关闭X  */
		public static final int uni_gm_f_close=0x7f080112;
		/** 浮框关闭按钮上取消 */
		public static final int uni_gm_f_close_cancel=0x7f080113;
		/** 浮框关闭按钮下确定1 */
		public static final int uni_gm_f_close_confirm1=0x7f080114;
		/** 浮框关闭按钮下确定2 */
		public static final int uni_gm_f_close_confirm2=0x7f080115;
		/** 浮框关闭按钮确定 */
		public static final int uni_gm_f_close_sure=0x7f080116;
	}
	public static final class style {
		/** 自定义 Dialog */
		public static final int uni_gm_dialog=0x7f09005d;
	}
	public static final class xml {
		public static final int gm_provider_paths=0x7f100001;
	}
}
