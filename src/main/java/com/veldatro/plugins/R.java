package com.veldatro.plugins;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int rg_push_large_icon = 2131231283;
        public static final int rg_push_small_icon = 2131231285;

        private drawable() {}
    }

    public static final class string {
        public static final int app_settings_popup_message = 2131886172;
        public static final int app_settings_popup_title = 2131886173;
        public static final int build_piracy_popup_msg = 2131886185;
        public static final int education_popup_message = 2131886265;
        public static final int education_popup_title = 2131886266;
        public static final int rg_app_settings = 2131886413;
        public static final int rg_perm_desc_access_coarse_location = 2131886416;
        public static final int rg_perm_desc_access_fine_location = 2131886417;
        public static final int rg_perm_desc_access_location = 2131886418;
        public static final int rg_perm_desc_bluetooth = 2131886419;
        public static final int rg_perm_desc_camera = 2131886420;
        public static final int rg_perm_desc_get_accounts = 2131886421;
        public static final int rg_perm_desc_read_phone_state = 2131886422;
        public static final int rg_perm_desc_record_audio = 2131886423;
        public static final int rg_perm_desc_write_external_storage = 2131886424;
        public static final int rg_perm_name_access_coarse_location = 2131886425;
        public static final int rg_perm_name_access_fine_location = 2131886426;
        public static final int rg_perm_name_access_location = 2131886427;
        public static final int rg_perm_name_bluetooth = 2131886428;
        public static final int rg_perm_name_camera = 2131886429;
        public static final int rg_perm_name_get_accounts = 2131886430;
        public static final int rg_perm_name_read_phone_state = 2131886431;
        public static final int rg_perm_name_record_audio = 2131886432;
        public static final int rg_perm_name_write_external_storage = 2131886433;
        public static final int rg_quit = 2131886434;
        public static final int rg_retry = 2131886435;

        private string() {}
    }

    public static final class xml {
        public static final int provider_paths = 2132082694;

        private xml() {}
    }
}
