package com.duowan.ark;

public final class R {
	public static final class anim {
		public static final int umeng_fb_slide_in_from_left = 0x7f010029;
		public static final int umeng_fb_slide_in_from_right = 0x7f01002a;
		public static final int umeng_fb_slide_out_from_left = 0x7f01002b;
		public static final int umeng_fb_slide_out_from_right = 0x7f01002c;
	}
	public static final class attr {
        public static final int stubImage = 0x7f0401f0;
        public static final int type = 0x7f04023a;
	}
	public static final class color {
        public static final int actionbar_blue = 0x7f06001a;
		public static final int dialog_blue = 0x7f0600e0;
		public static final int preview_black = 0x7f06011d;
        public static final int text_black = 0x7f060145;
        public static final int text_black_for_name = 0x7f060146;
        public static final int text_blue = 0x7f060147;
		public static final int text_green = 0x7f06014a;
        public static final int text_light_black = 0x7f06014b;
        public static final int text_light_white = 0x7f06014d;
        public static final int text_lighter_black = 0x7f06014e;
        public static final int text_lighter_white = 0x7f06014f;
		public static final int text_red = 0x7f060151;
        public static final int text_white = 0x7f060152;
		/** 透明颜色
         */
        public static final int transparent = 0x7f060158;
		public static final int transparent_black = 0x7f060159;
		public static final int transparent_half = 0x7f06015a;
		public static final int umeng_fb_color_btn_normal = 0x7f06015b;
		public static final int umeng_fb_color_btn_pressed = 0x7f06015c;
		public static final int videoshow_transparent = 0x7f06015d;
		public static final int white = 0x7f06015e;
	}
	public static final class dimen {
		/**  下拉刷新的文字大小
         */
        public static final int header_refresh_text_size = 0x7f070360;
		/** 刷新时间的文字大小
         */
        public static final int header_refresh_time_text_size = 0x7f070361;
		/**  下拉刷新的文字左边距
         */
        public static final int header_text_margin_left = 0x7f070362;
	}
	public static final class drawable {
        public static final int umeng_common_gradient_orange = 0x7f08056b;
		/** 红色渐变背景
         */
        public static final int umeng_common_gradient_red = 0x7f08056c;
	}
	public static final class id {
		public static final int umeng_common_notification = 0x7f090641;
		public static final int umeng_common_notification_controller = 0x7f090642;
		/** 进度条
         */
        public static final int umeng_common_progress_bar = 0x7f090643;
		/** 下载进度百分比
         */
        public static final int umeng_common_progress_text = 0x7f090644;
		/** 取消按钮
         */
        public static final int umeng_common_rich_notification_cancel = 0x7f090645;
        public static final int umeng_common_rich_notification_continue = 0x7f090646;
		public static final int umeng_common_title = 0x7f090647;
	}
	public static final class layout {
		public static final int umeng_common_download_notification = 0x7f0b0202;
	}
	public static final class string {
		public static final int app_name = 0x7f0f0053;
		public static final int contents_contact = 0x7f0f00b8;
		public static final int contents_email = 0x7f0f00b9;
		public static final int contents_location = 0x7f0f00ba;
		public static final int contents_phone = 0x7f0f00bb;
		public static final int contents_sms = 0x7f0f00bc;
		public static final int contents_text = 0x7f0f00bd;
		public static final int description_none = 0x7f0f00df;
		public static final int file_downloading = 0x7f0f00f4;
		/** 取消按钮文本
         */
        public static final int ids_str_button_cancel = 0x7f0f012f;
		/** 确定按钮文本
         */
        public static final int ids_str_button_ok = 0x7f0f0130;
		public static final int msg_default_status = 0x7f0f01e8;
		public static final int network_error = 0x7f0f01ea;
		public static final int none = 0x7f0f01ef;
		public static final int set_network = 0x7f0f0287;
		public static final int str_date_format = 0x7f0f02c0;
		public static final int str_day_before_yesterday = 0x7f0f02c1;
		public static final int str_short_date_format = 0x7f0f02c2;
		public static final int str_time_format = 0x7f0f02c3;
		public static final int str_today = 0x7f0f02c4;
		public static final int str_yesterday = 0x7f0f02c5;
		public static final int sysmsg_fmt0 = 0x7f0f02cd;
		public static final int sysmsg_fmt1 = 0x7f0f02ce;
		public static final int sysmsg_fmt2 = 0x7f0f02cf;
		public static final int sysmsg_fmt3 = 0x7f0f02d0;
		public static final int sysmsg_fmt4 = 0x7f0f02d1;
		public static final int umeng_common_action_cancel = 0x7f0f02f7;
		public static final int umeng_common_action_continue = 0x7f0f02f8;
		public static final int umeng_common_action_info_exist = 0x7f0f02f9;
		public static final int umeng_common_action_pause = 0x7f0f02fa;
		public static final int umeng_common_download_failed = 0x7f0f02fb;
		public static final int umeng_common_download_finish = 0x7f0f02fc;
		public static final int umeng_common_download_notification_prefix = 0x7f0f02fd;
		public static final int umeng_common_info_interrupt = 0x7f0f02fe;
		public static final int umeng_common_network_break_alert = 0x7f0f02ff;
		public static final int umeng_common_patch_finish = 0x7f0f0300;
		public static final int umeng_common_start_download_notification = 0x7f0f0301;
		public static final int umeng_common_start_patch_notification = 0x7f0f0302;
		public static final int umeng_fb_back = 0x7f0f0303;
		public static final int umeng_fb_contact_info = 0x7f0f0304;
		public static final int umeng_fb_contact_info_hint = 0x7f0f0305;
		public static final int umeng_fb_contact_title = 0x7f0f0306;
		public static final int umeng_fb_contact_update_at = 0x7f0f0307;
		public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f0f0308;
		public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f0f0309;
		public static final int umeng_fb_notification_ticker_text = 0x7f0f030a;
		public static final int umeng_fb_powered_by = 0x7f0f030b;
		public static final int umeng_fb_reply_content_default = 0x7f0f030c;
		public static final int umeng_fb_reply_content_hint = 0x7f0f030d;
		public static final int umeng_fb_reply_date_default = 0x7f0f030e;
		public static final int umeng_fb_send = 0x7f0f030f;
		public static final int umeng_fb_title = 0x7f0f0310;
	}
	public static final class style {

        public static final int AppBaseTheme = 0x7f100007;

        /**
         * Application theme.
         */
        public static final int AppTheme = 0x7f100008;
	}
	public static final class styleable {
		/** Attributes that can be used with a AsyncImageView.
			@see #AsyncImageView_stubImage
			@see #AsyncImageView_type
		 */
		public static final int[] AsyncImageView = {
			0x7f0401f0, 0x7f04023a
		};
		/**
		  <p>This symbol is the offset where the {@link com.duowan.ark.R.attr#stubImage}
		  attribute's value can be found in the {@link #AsyncImageView} array.
		*/
		public static final int AsyncImageView_stubImage = 0;
		/**
		  <p>This symbol is the offset where the {@link com.duowan.ark.R.attr#type}
		  attribute's value can be found in the {@link #AsyncImageView} array.
		*/
		public static final int AsyncImageView_type = 1;
	};
}
