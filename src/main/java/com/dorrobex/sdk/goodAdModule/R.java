package com.dorrobex.sdk.goodAdModule;

public final class R {
	private R() {
	}

	public static final class attr {
		private attr() {
		}

		public static final int centered = 2130837504;
		public static final int fillColor = 2130837506;
		public static final int gapWidth = 2130837517;
		public static final int lineWidth = 2130837520;
		public static final int pageColor = 2130837522;
		public static final int radius = 2130837529;
		public static final int selectedColor = 2130837530;
		public static final int snap = 2130837531;
		public static final int strokeColor = 2130837532;
		public static final int strokeWidth = 2130837533;
		public static final int unselectedColor = 2130837546;
	}

	public static final class bool {
		private bool() {
		}

		public static final int default_circle_indicator_centered = 2130903041;
		public static final int default_circle_indicator_snap = 2130903042;
		public static final int line_indicator_centered = 2130903043;
	}

	public static final class color {
		private color() {
		}

		public static final int Gray = 2130968576;
		public static final int blue = 2130968584;
		public static final int colorAccent = 2130968585;
		public static final int colorBlue = 2130968586;
		public static final int colorPrimary = 2130968587;
		public static final int colorPrimaryDark = 2130968588;
		public static final int colorWhite = 2130968589;
		public static final int default_circle_indicator_fill_color = 2130968590;
		public static final int default_circle_indicator_page_color = 2130968591;
		public static final int default_circle_indicator_stroke_color = 2130968592;
		public static final int indicator_bg = 2130968593;
		public static final int skipButtonColor = 2130968610;
		public static final int transparent = 2130968611;
	}

	public static final class dimen {
		private dimen() {
		}

		public static final int default_circle_indicator_radius = 2131034117;
		public static final int default_circle_indicator_stroke_width = 2131034118;
		public static final int line_indicator_gap_width = 2131034124;
		public static final int line_indicator_line_width = 2131034125;
		public static final int line_indicator_stroke_width = 2131034126;
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int load_failure = 2131099679;
		public static final int loading_default = 2131099680;
		public static final int skip_bg = 2131099713;
	}

	public static final class id {
		private id() {
		}

		public static final int activity_main_webview = 2131165191;
		public static final int ad_back_icon = 2131165192;
		public static final int ad_root_content = 2131165193;
		public static final int ad_title = 2131165194;
		public static final int ad_top_bar = 2131165195;
		public static final int anim_back_view = 2131165197;
		public static final int anim_container = 2131165198;
		public static final int explore_progressBar = 2131165286;
		public static final int fl_content_container = 2131165288;
		public static final int frame_layout = 2131165292;
		public static final int imageview = 2131165302;
		public static final int indicator = 2131165308;
		public static final int iv_close = 2131165330;
		public static final int viewPager = 2131165690;
		public static final int viewpager_instruction = 2131165693;
	}

	public static final class integer {
		private integer() {
		}

		public static final int default_circle_indicator_orientation = 2131230722;
	}

	public static final class layout {
		private layout() {
		}

		public static final int ad_activity = 2131296257;
		public static final int ad_activity_title = 2131296258;
		public static final int ad_dialog_content_layout = 2131296259;
		public static final int anim_dialog_layout = 2131296260;
		public static final int viewpager_item = 2131296421;
	}

	public static final class mipmap {
		private mipmap() {
		}

		public static final int ad_back = 2131361792;
		public static final int ad_cancel = 2131361793;
	}

	public static final class styleable {
		private styleable() {
		}

		public static final int[] ad_CirclePageIndicator = { 16842948, 16842964,
				2130837504, 2130837506, 2130837522, 2130837529, 2130837531,
				2130837532, 2130837533 };
		public static final int ad_CirclePageIndicator_android_background = 1;
		public static final int ad_CirclePageIndicator_android_orientation = 0;
		public static final int ad_CirclePageIndicator_centered = 2;
		public static final int ad_CirclePageIndicator_fillColor = 3;
		public static final int ad_CirclePageIndicator_pageColor = 4;
		public static final int ad_CirclePageIndicator_radius = 5;
		public static final int ad_CirclePageIndicator_snap = 6;
		public static final int ad_CirclePageIndicator_strokeColor = 7;
		public static final int ad_CirclePageIndicator_strokeWidth = 8;
		public static final int[] ad_LinePageIndicator = { 2130837504,
				2130837517, 2130837520, 2130837530, 2130837533, 2130837546 };
		public static final int ad_LinePageIndicator_centered = 0;
		public static final int ad_LinePageIndicator_gapWidth = 1;
		public static final int ad_LinePageIndicator_lineWidth = 2;
		public static final int ad_LinePageIndicator_selectedColor = 3;
		public static final int ad_LinePageIndicator_strokeWidth = 4;
		public static final int ad_LinePageIndicator_unselectedColor = 5;
	}

	public static final class xml {
		private xml() {
		}

		public static final int file_paths = 2131689472;
	}
}
