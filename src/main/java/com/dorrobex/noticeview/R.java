package com.dorrobex.noticeview;

public final class R {
	private R() {
	}

	public static final class anim {
		private anim() {
		}

		public static final int mo_noticeview_notify_in = 2130771973;
		public static final int mo_noticeview_notify_out = 2130771974;
	}

	public static final class id {
		private id() {
		}

		public static final int icon = 2131165298;
		public static final int line = 2131165348;
		public static final int linerlayout = 2131165351;
		public static final int more = 2131165368;
		public static final int notice_view = 2131165377;
	}

	public static final class layout {
		private layout() {
		}

		public static final int mo_noticeview_layout = 2131296312;
	}

	public static final class string {
		private string() {
		}

		public static final int app_name = 2131492864;
	}
}
