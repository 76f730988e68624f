package edu.milelin;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int cdv_splashscreen_background = 2131099700;
        public static int colorAccent = 2131099701;
        public static int colorPrimary = 2131099702;
        public static int colorPrimaryDark = 2131099703;
        public static int ic_launcher_background = 2131099763;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int notification_icon = 2131230965;
        public static int splash = 2131230973;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_main = 2131492893;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131689472;
        public static int ic_launcher_background = 2131689473;
        public static int ic_launcher_foreground = 2131689474;
        public static int ic_launcher_round = 2131689475;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131951644;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951663;
        public static int custom_url_scheme = 2131951685;
        public static int default_web_client_id = 2131951687;
        public static int firebase_database_url = 2131951705;
        public static int gcm_defaultSenderId = 2131951707;
        public static int google_api_key = 2131951711;
        public static int google_app_id = 2131951712;
        public static int google_crash_reporting_api_key = 2131951713;
        public static int google_storage_bucket = 2131951714;
        public static int package_name = 2131951826;
        public static int project_id = 2131951834;
        public static int title_activity_main = 2131951845;
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme = 2132017163;
        public static int AppTheme_NoActionBar = 2132017165;
        public static int AppTheme_NoActionBarLaunch = 2132017166;
    }

    public static final class xml {
        private xml() {
        }

        public static int config = 2132148224;
        public static int file_paths = 2132148225;
    }
}
