/*
 * Declares a flat table of named integer ids: 520 public static int fields, each set by its own
 * initializer, with no methods and no other state. Callers read a field such as StringIds2.cancel
 * to get its number; nothing here maps a number back to a name, validates it, or groups related
 * names together. Down the listing each value is larger than the one before it, from 2132017152 to
 * 2132018058, so no two fields share a number, while gaps leave many numbers in that span
 * unassigned.
 */
package app.ids;

/**
 * The class is abstract, so it cannot be instantiated directly, and it needs no instance because
 * every member is static; its implicit constructor only matters to a subclass. The fields are not
 * final, so none is a compile-time constant: each read goes to the field at run time, a reassigned
 * value is seen by later readers, and no field can serve as a switch case label or an annotation
 * element value.
 */
public abstract class StringIds2 {
	/**
	 * The first read of any field here initializes the class, which runs all 520 initializers in
	 * declaration order before the read returns. IKEV2 comes before the lowercase names, as
	 * uppercase letters sort before lowercase ones in character order. It holds 2132017152, the
	 * smallest value in the class, and is a separate field from protocol_IKEV2 (2132017823).
	 */
	public static int IKEV2 = 2132017152;
	/**
	 * Numbering jumps by 28 here, from 2132017152 to 2132017180. No field in this class holds any
	 * of the 27 values in between, so a number in that range matches no name here.
	 */
	public static int access_to_all_vpn_features = 2132017180;
	public static int account = 2132017181;
	public static int account_info_title = 2132017182;
	public static int act_now_to_protect_your_info = 2132017183;
	public static int activate_always_on_vpn = 2132017184;
	public static int activation_close_the_window = 2132017185;
	public static int active_state = 2132017186;
	public static int active_until = 2132017187;
	public static int activity_overview = 2132017188;
	public static int add_email = 2132017189;
	public static int add_email_address = 2132017190;
	public static int add_to_favorites = 2132017191;
	public static int alerts_and_history = 2132017192;
	public static int all_countries = 2132017193;
	public static int all_global_locations_description = 2132017194;
	public static int all_networks = 2132017195;
	public static int all_networks_description = 2132017196;
	public static int all_servers = 2132017197;
	public static int all_taxes_included_description = 2132017198;
	public static int all_your_data_will_be_deleted = 2132017199;
	/**
	 * 2132017200 is skipped between all_your_data_will_be_deleted (2132017199) and this field
	 * (2132017201). Neighbouring names therefore do not imply neighbouring numbers, and adding one
	 * to a field does not reliably give the next field's value.
	 */
	public static int allow_notifications = 2132017201;
	public static int allow_push_notifications = 2132017202;
	public static int alpha_label = 2132017203;
	public static int and = 2132017204;
	/**
	 * These five fields break alphabetical order, sitting between and and
	 * app_logo_content_description, yet their values 2132017208 to 2132017212 still continue the
	 * rising sequence. Declaration order here follows the numbers rather than the names, so
	 * sorting the fields by name would no longer keep the values in ascending order.
	 */
	public static int dordarix = 2132017208;
	public static int dordarix_annually_subscription_plan = 2132017209;
	public static int dordarix_monthly_subscription_plan = 2132017210;
	public static int dordarix_premium_subscription_plan = 2132017211;
	public static int dordarix_push_notifications = 2132017212;
	public static int app_logo_content_description = 2132017214;
	/**
	 * Like every field here, app_name is public and non-final, so any code that can see the class
	 * may assign it. Readers get whatever was last written. With no volatile or locking, a write
	 * made on one thread is not guaranteed to be visible on another without some other
	 * happens-before ordering.
	 */
	public static int app_name = 2132017215;
	public static int app_settings_button = 2132017216;
	public static int app_settings_key = 2132017217;
	public static int app_settings_subtitle = 2132017218;
	public static int app_settings_title = 2132017219;
	public static int app_update_action_download = 2132017220;
	public static int app_update_available = 2132017221;
	/**
	 * Inside the app_update group the values run 2132017221, then 2132017225 and 2132017226, then
	 * 2132017232 and 2132017233. Related names are not packed into one contiguous block, so the
	 * group cannot be walked as a numeric range.
	 */
	public static int app_update_corrupted_subtitle = 2132017225;
	public static int app_update_corrupted_title = 2132017226;
	public static int app_update_download_finished_subtitle = 2132017232;
	public static int app_update_download_finished_title = 2132017233;
	/**
	 * app_version, app_version_label, app_version_with_name and current_app_version_with_name
	 * (2132017427) are four separate fields with four different numbers. Choosing among them is
	 * left to the caller; nothing here links them.
	 */
	public static int app_version = 2132017240;
	public static int app_version_label = 2132017241;
	public static int app_version_with_name = 2132017242;
	public static int appearance = 2132017244;
	public static int apps_allowed_through_split_tunneling = 2132017245;
	public static int archive = 2132017246;
	public static int are_you_sure_you_want_to_leave = 2132017247;
	public static int are_you_sure_you_want_to_remove_this_email = 2132017248;
	public static int authorize_title = 2132017249;
	/**
	 * auto_connect (2132017250) and autoconnect_title (2132017264) differ only in an underscore
	 * but are unrelated fields. auto_connect_title (2132017260) is a third, so each name must be
	 * picked exactly as written.
	 */
	public static int auto_connect = 2132017250;
	public static int auto_connect_is_on = 2132017251;
	public static int auto_connect_monitoring_channel = 2132017252;
	public static int auto_connect_monitoring_channel_description = 2132017253;
	public static int auto_connect_monitoring_content_body = 2132017254;
	public static int auto_connect_monitoring_content_title = 2132017255;
	public static int auto_connect_on = 2132017256;
	public static int auto_connect_settings_button = 2132017257;
	public static int auto_connect_settings_subtitle = 2132017258;
	public static int auto_connect_subtitle = 2132017259;
	public static int auto_connect_title = 2132017260;
	public static int auto_connect_to = 2132017261;
	public static int auto_exclude_incompatible_apps = 2132017262;
	public static int auto_renewable_subscription_description = 2132017263;
	public static int autoconnect_title = 2132017264;
	public static int automatically_connect_to_vpn = 2132017265;
	public static int back = 2132017266;
	public static int breach_description = 2132017272;
	/**
	 * Long names such as this one are ordinary fields like the short ones. The name's length has
	 * no bearing on the value, 2132017273, which is simply one above breach_description.
	 */
	public static int by_subscribing_to_dordarix_you_agree_to_the_description = 2132017273;
	public static int can_t_find_it_check_the_spam_folder_of_the_email_you_ve_entered = 2132017281;
	public static int cancel = 2132017282;
	public static int cant_connect_to_vpn = 2132017283;
	public static int check_out_apex = 2132017287;
	public static int check_update_availability = 2132017288;
	public static int choose_a_plan = 2132017289;
	public static int choose_a_plan_to_continue = 2132017290;
	public static int choose_your_plan_description = 2132017291;
	public static int choose_your_plan_header = 2132017292;
	/**
	 * A jump of 75 separates choose_your_plan_header (2132017292) from cities (2132017367). This
	 * is one of the widest gaps in the class, and no field here holds any value inside it.
	 */
	public static int cities = 2132017367;
	public static int city_country_format = 2132017368;
	public static int clear = 2132017369;
	public static int clear_crl_cache_msg_none = 2132017370;
	public static int clear_crl_cache_title = 2132017371;
	public static int clear_input_content_description = 2132017372;
	public static int click_to_install = 2132017374;
	public static int close = 2132017375;
	public static int code_refreshes_in_description = 2132017378;
	public static int com_google_firebase_crashlytics_mapping_file_id = 2132017379;
	/**
	 * Values rise from 2132017379 to 2132017398 here, a gap of 19. From compromised_data through
	 * continue_button the numbers are then consecutive, 2132017398 to 2132017414, so contiguity
	 * holds only in stretches.
	 */
	public static int compromised_data = 2132017398;
	public static int connect = 2132017399;
	public static int connect_to_vpn = 2132017400;
	public static int connect_to_vpn_for_online_security = 2132017401;
	public static int connect_to_vpn_for_online_security_with_dot = 2132017402;
	public static int connect_when_using_label = 2132017403;
	public static int connected = 2132017404;
	public static int connected_to = 2132017405;
	public static int connecting_to_the_best_available_server = 2132017406;
	public static int connecting_via_description = 2132017407;
	public static int connection_header_ip_address = 2132017408;
	public static int connection_limit_reached = 2132017409;
	public static int connection_paused = 2132017410;
	public static int connection_secured_description = 2132017411;
	public static int connection_status_description = 2132017412;
	public static int contact_us = 2132017413;
	public static int continue_button = 2132017414;
	public static int contribute_to_improvements = 2132017415;
	public static int control_panel = 2132017416;
	public static int copy_whole_text_content_description = 2132017419;
	public static int could_not_authenticate_title = 2132017420;
	public static int could_not_generate_code_subtitle = 2132017421;
	public static int could_not_generate_code_title = 2132017422;
	public static int countries = 2132017423;
	public static int country_label = 2132017424;
	public static int create_dordarix_account = 2132017425;
	public static int crl_cache = 2132017426;
	public static int current_app_version_with_name = 2132017427;
	public static int current_session = 2132017428;
	public static int customize_how_the_app_looks_by_choosing_your_preferred_theme = 2132017429;
	public static int dark = 2132017430;
	public static int dark_description = 2132017431;
	public static int dark_web_monitor = 2132017432;
	public static int dark_web_monitor_is_on = 2132017433;
	public static int dark_web_monitor_rule_1_description = 2132017434;
	public static int dark_web_monitor_rule_1_title = 2132017435;
	public static int dark_web_monitor_rule_2_description = 2132017436;
	public static int dark_web_monitor_rule_2_title = 2132017437;
	public static int dark_web_monitor_rule_3_description = 2132017438;
	public static int dark_web_monitor_rule_3_title = 2132017439;
	public static int data_centers_description = 2132017440;
	public static int debug_logs = 2132017441;
	/**
	 * Between debug_logs (2132017441) and default_state (2132017444), two values are skipped. Even
	 * alphabetically adjacent names with related meanings cannot be assumed to differ by one.
	 */
	public static int default_state = 2132017444;
	public static int delete = 2132017446;
	public static int delete_account_confirmation_description = 2132017447;
	public static int delete_account_confirmation_title = 2132017448;
	public static int delete_dordarix_account = 2132017449;
	public static int delete_my_account = 2132017450;
	public static int describe_your_issue = 2132017451;
	public static int did_you_receive_any_error_message = 2132017453;
	public static int disabled = 2132017454;
	public static int disconnect = 2132017455;
	public static int disconnect_button_text = 2132017456;
	public static int dismiss = 2132017457;
	public static int don_t_panic_take_these_actions_instead = 2132017458;
	public static int done = 2132017459;
	public static int download_failed_subtitle = 2132017460;
	public static int download_failed_title = 2132017461;
	/**
	 * The 5 in this name is only part of the identifier. The field holds 2132017462, not a count
	 * of seconds, so no timing can be read from it.
	 */
	public static int download_is_successful_restarting_in_5_seconds = 2132017462;
	public static int downloading = 2132017464;
	public static int downloading_progress = 2132017465;
	public static int empty_referral_link = 2132017467;
	public static int enable_notifications = 2132017468;
	public static int enabled = 2132017469;
	public static int enter_a_country_name = 2132017470;
	public static int enter_code_manually_button = 2132017471;
	public static int enter_email_address = 2132017472;
	public static int enter_the_code_description = 2132017473;
	public static int enter_the_email_address = 2132017474;
	/**
	 * The 30 in this name is likewise just text in the identifier. The field's value is
	 * 2132017475, and nothing in the class carries a duration.
	 */
	public static int enter_the_verification_code_we_ve_sent_to_the_code_is_valid_for_30_min = 2132017475;
	public static int enter_verification_code = 2132017476;
	public static int error_assessment_failed = 2132017478;
	public static int error_auth_failed = 2132017479;
	public static int error_certificate_unavailable = 2132017480;
	public static int error_generic = 2132017481;
	public static int error_lookup_failed = 2132017483;
	public static int error_password_missing = 2132017484;
	public static int error_peer_auth_failed = 2132017485;
	public static int error_unreachable = 2132017486;
	public static int ethernet = 2132017487;
	public static int ethernet_description = 2132017488;
	public static int exclude_apps_from_vpn = 2132017489;
	/**
	 * The _uppercase variant holds its own number, 2132017490, one above exclude_apps_from_vpn
	 * (2132017489). sign_up / sign_up_uppercase and terms_of_service / terms_of_service_uppercase
	 * follow the same pattern, so swapping one for its pair gives a different id.
	 */
	public static int exclude_apps_from_vpn_uppercase = 2132017490;
	public static int excluded_apps_from_vpn_label = 2132017491;
	public static int exit = 2132017492;
	public static int expand = 2132017493;
	public static int failed_to_add_email = 2132017498;
	public static int fastest_server = 2132017502;
	public static int favorites = 2132017503;
	public static int favourite_icon_content_description = 2132017504;
	public static int flag_content_description = 2132017506;
	public static int free_trial = 2132017507;
	public static int free_trial_full_features_cancel_anytime = 2132017508;
	public static int from_to = 2132017509;
	public static int full_price_description = 2132017510;
	public static int full_price_result_description = 2132017511;
	public static int full_privacy_protection_description = 2132017512;
	/**
	 * Mixed-case names such as gcm_defaultSenderId sit among the snake_case ones and are ordered
	 * by the same rising numbers. Name style carries no meaning for the value.
	 */
	public static int gcm_defaultSenderId = 2132017513;
	public static int general_title = 2132017514;
	public static int get_subscription = 2132017515;
	public static int global_server_access = 2132017516;
	public static int go_to_description = 2132017517;
	public static int google_api_key = 2132017518;
	public static int google_app_id = 2132017519;
	public static int google_crash_reporting_api_key = 2132017520;
	public static int google_storage_bucket = 2132017521;
	public static int help_center = 2132017522;
	public static int help_us_fix_issues_in_dordarix = 2132017523;
	public static int help_us_improve = 2132017524;
	public static int help_us_improve_subtitle = 2132017525;
	public static int help_us_subtitle = 2132017526;
	public static int help_us_title = 2132017527;
	public static int hide_actions_content_description = 2132017528;
	public static int hide_system_apps = 2132017530;
	public static int home = 2132017531;
	public static int how_can_apexugard_be_improved = 2132017532;
	public static int how_it_works_description = 2132017533;
	public static int how_it_works_header = 2132017534;
	public static int if_certain_options_arent_visible_your_device_doesnt_support = 2132017536;
	public static int if_the_vpn_disconnects_unexpectedly = 2132017537;
	public static int install = 2132017540;
	public static int invalid_email_address = 2132017541;
	public static int invalid_email_address_format = 2132017542;
	public static int ip_address_label = 2132017543;
	public static int ip_message = 2132017544;
	public static int is_connection_selected_content_description = 2132017545;
	public static int keep_things_private = 2132017547;
	public static int kill_switch = 2132017548;
	public static int kill_switch_description = 2132017549;
	public static int last_connections = 2132017550;
	public static int leaks = 2132017551;
	public static int learn_more = 2132017552;
	public static int learn_more_about_our_referral_program = 2132017553;
	public static int let_others_know = 2132017554;
	public static int let_s_activate_your_vpn = 2132017555;
	public static int letter_range_format = 2132017556;
	public static int light = 2132017566;
	public static int light_description = 2132017567;
	public static int locate_dordarix_and_access_its_settings = 2132017568;
	public static int lock = 2132017569;
	public static int log_in = 2132017570;
	public static int log_in_to_dordarix = 2132017571;
	public static int log_in_to_view_full_statistics = 2132017572;
	public static int log_out = 2132017573;
	public static int login_confirm = 2132017574;
	public static int login_password = 2132017575;
	public static int login_title = 2132017576;
	public static int login_username = 2132017577;
	public static int longest_active_session = 2132017578;
	/**
	 * Another jump of 75 occurs here, from longest_active_session (2132017578) to
	 * main_activity_name (2132017653). The numbers in between are unused by this class.
	 */
	public static int main_activity_name = 2132017653;
	public static int managed_config_vpn_type_default_value = 2132017654;
	public static int map = 2132017655;
	public static int marker_pulsing_label = 2132017656;
	public static int mobile_networks = 2132017680;
	public static int mobile_networks_description = 2132017681;
	public static int monitored_emails = 2132017682;
	public static int month = 2132017683;
	public static int month_short = 2132017684;
	public static int monthly_header = 2132017685;
	public static int more_options = 2132017686;
	public static int move_to_archive = 2132017687;
	/**
	 * The jump here is 67, from move_to_archive (2132017687) to 2132017754.
	 * multi_factor_authentication, set_up_multi_factor_auth (2132017896),
	 * security_feature_mfa_title (2132017875) and two_factor_authentication (2132018000) are all
	 * distinct fields.
	 */
	public static int multi_factor_authentication = 2132017754;
	public static int no = 2132017760;
	public static int no_active_plan = 2132017761;
	public static int no_active_subscription_description = 2132017762;
	public static int no_active_subscription_state = 2132017763;
	public static int no_apps_excluded_from_vpn = 2132017764;
	public static int no_information = 2132017765;
	public static int no_internet_connection = 2132017766;
	public static int no_internet_when_connected_to_vpn = 2132017767;
	public static int no_matching_country_found = 2132017768;
	public static int not_connected_state = 2132017769;
	public static int not_logged_in_state = 2132017770;
	public static int nothing_here_yet_connect_to_get_started = 2132017773;
	public static int notification_access_required = 2132017774;
	public static int notifications = 2132017775;
	public static int notifications_allowed = 2132017776;
	public static int notifications_description = 2132017777;
	public static int off = 2132017778;
	public static int offline_dialog_subtitle = 2132017779;
	public static int on = 2132017780;
	public static int once_you_archive_a_leak_it_will_appear_here = 2132017781;
	public static int one_app_excluded_from_vpn = 2132017782;
	public static int one_month_short_description = 2132017783;
	public static int one_year_short_description = 2132017784;
	public static int open_android_settings = 2132017785;
	public static int open_android_system_settings = 2132017786;
	public static int open_settings = 2132017787;
	public static int other_features_header = 2132017788;
	public static int other_settings_title = 2132017789;
	public static int other_technical_issue = 2132017790;
	/**
	 * pause_1_hour, pause_30_mins and pause_5_mins hold 2132017796, 2132017797 and 2132017798.
	 * Their order comes from the names, so the lowest value belongs to the longest pause, and no
	 * duration can be derived by comparing the numbers.
	 */
	public static int pause_1_hour = 2132017796;
	public static int pause_30_mins = 2132017797;
	public static int pause_5_mins = 2132017798;
	public static int pause_button_text = 2132017799;
	public static int pause_icon_button_content_description = 2132017800;
	public static int pause_icon_content_description = 2132017801;
	public static int pause_vpn_description = 2132017802;
	public static int pause_vpn_title = 2132017803;
	public static int paused_state = 2132017804;
	public static int permanent_notification_description = 2132017805;
	public static int permanent_notification_name = 2132017806;
	public static int plan_description = 2132017807;
	/**
	 * The 5 in this name is not a limit the class enforces. The field is just 2132017808, and any
	 * word-count check would have to live with whoever reads it.
	 */
	public static int please_enter_at_least_5_words_to_proceed = 2132017808;
	public static int please_refine_your_search = 2132017809;
	public static int please_select_an_action = 2132017810;
	public static int pref_default_vpn_profile = 2132017811;
	public static int pref_default_vpn_profile_mru = 2132017812;
	public static int prefer_not_to_say = 2132017813;
	public static int privacy_policy = 2132017815;
	public static int profile = 2132017816;
	public static int profile_description = 2132017817;
	public static int profile_not_found = 2132017818;
	public static int progress_percent = 2132017819;
	public static int project_id = 2132017820;
	public static int protect_your_connection_description = 2132017821;
	public static int protocol = 2132017822;
	/**
	 * protocol_IKEV2 (2132017823) and IKEV2 (2132017152) are unrelated by value. Code that needs
	 * one cannot substitute the other.
	 */
	public static int protocol_IKEV2 = 2132017823;
	public static int purchase_dordarix_subscription = 2132017824;
	public static int qr_code_auth_first_step = 2132017825;
	public static int qr_code_auth_second_step = 2132017826;
	public static int rate_us = 2132017829;
	public static int recent = 2132017830;
	public static int recommended_servers_label = 2132017831;
	public static int reconnect = 2132017832;
	public static int reconnect_dialog_description = 2132017833;
	public static int reconnect_now_to_turn_off_split_tunneling = 2132017834;
	public static int refer_a_friend = 2132017835;
	public static int referral_description = 2132017836;
	public static int referral_full_description = 2132017837;
	public static int referral_hub_label = 2132017838;
	public static int referral_link_copied = 2132017839;
	public static int referral_link_label = 2132017840;
	public static int refresh_content_description = 2132017841;
	public static int remove = 2132017842;
	public static int remove_email = 2132017843;
	public static int remove_this_email = 2132017844;
	public static int renew_now_button_text = 2132017845;
	public static int report_an_issue = 2132017846;
	public static int resend_code = 2132017847;
	public static int restart_now = 2132017848;
	public static int resume_action = 2132017849;
	public static int resume_now_action = 2132017850;
	public static int retry = 2132017851;
	public static int return_to_homepage = 2132017852;
	public static int rotation = 2132017853;
	public static int save = 2132017854;
	public static int scale_label = 2132017855;
	public static int scan_qr_code_button = 2132017856;
	public static int scan_qr_description = 2132017857;
	public static int scan_qr_to_subscribe = 2132017858;
	public static int scroll_to_bottom_content_description = 2132017859;
	public static int search = 2132017860;
	public static int search_for_countries_description = 2132017861;
	public static int search_icon_content_description = 2132017862;
	public static int search_leading_icon_content_description = 2132017863;
	public static int secure_login_subtitle = 2132017868;
	public static int secure_more_devices = 2132017869;
	public static int security_feature_auto_connect_body = 2132017870;
	public static int security_feature_connect_body = 2132017871;
	public static int security_feature_connect_title = 2132017872;
	public static int security_feature_dark_web_monitor_title = 2132017873;
	public static int security_feature_mfa_body = 2132017874;
	public static int security_feature_mfa_title = 2132017875;
	public static int security_feature_push_notifications_body = 2132017876;
	public static int security_feature_push_notifications_title = 2132017877;
	public static int security_feature_secure_devices_body = 2132017878;
	public static int security_feature_secure_devices_title = 2132017879;
	public static int security_feature_threat_protection_body = 2132017880;
	public static int security_feature_update_the_app_body = 2132017881;
	public static int security_score = 2132017882;
	public static int see_all_plans = 2132017883;
	public static int select_plan_button = 2132017884;
	public static int selected_server_content_description = 2132017886;
	public static int send_anonymously = 2132017887;
	public static int send_app_logs = 2132017888;
	public static int send_feedback_anonymously = 2132017889;
	public static int send_message = 2132017890;
	public static int server_choice_content_description = 2132017891;
	public static int session_expired_description = 2132017892;
	public static int session_expired_title = 2132017893;
	public static int set_up = 2132017894;
	public static int set_up_mfa = 2132017895;
	public static int set_up_multi_factor_auth = 2132017896;
	public static int settings = 2132017897;
	public static int settings_description = 2132017898;
	public static int settings_tv_customize_your_experience = 2132017899;
	public static int settings_tv_manage_connection_preferences = 2132017900;
	public static int share = 2132017901;
	public static int share_log_content_description = 2132017902;
	public static int shortcut_icon_content_description = 2132017903;
	public static int show_actions_content_description = 2132017904;
	public static int sign_in_button = 2132017907;
	public static int sign_in_description = 2132017908;
	public static int sign_in_title = 2132017909;
	public static int sign_up = 2132017910;
	public static int sign_up_uppercase = 2132017911;
	public static int skip = 2132017912;
	public static int slow_vpn_connection = 2132017913;
	public static int smart_connect_button_text = 2132017914;
	/**
	 * split_tunelling_subtitle and split_tunelling_title are spelled with one n, unlike
	 * split_tunneling (2132017918) and its related fields. A reference must match each spelling
	 * exactly, or it will not compile.
	 */
	public static int split_tunelling_subtitle = 2132017916;
	public static int split_tunelling_title = 2132017917;
	public static int split_tunneling = 2132017918;
	public static int split_tunneling_choose_apps_description = 2132017919;
	public static int split_tunneling_content_description = 2132017920;
	public static int split_tunneling_label = 2132017921;
	public static int starting_download = 2132017922;
	/**
	 * state_connected (2132017923), connected (2132017404) and tv_connection_header_connected_to
	 * (2132017996) are three separate numbers. Similar wording in the names does not make them
	 * interchangeable.
	 */
	public static int state_connected = 2132017923;
	public static int state_connecting = 2132017924;
	public static int state_disabled = 2132017925;
	public static int state_disconnecting = 2132017926;
	public static int statistics = 2132017930;
	public static int step_1_description = 2132017932;
	public static int step_1_title = 2132017933;
	public static int step_2_description = 2132017934;
	public static int step_2_title = 2132017935;
	public static int step_3_description = 2132017936;
	public static int step_3_title = 2132017937;
	public static int stopped_state = 2132017938;
	public static int streaming_issue = 2132017939;
	public static int submit = 2132017940;
	public static int submit_suggestion = 2132017941;
	public static int subscribe_button = 2132017942;
	public static int subscribe_for_button = 2132017943;
	public static int subscribe_now_button = 2132017944;
	public static int subscription_active_until = 2132017945;
	public static int subscription_and_privacy = 2132017946;
	public static int subscription_button = 2132017947;
	public static int subscription_description = 2132017948;
	public static int subscription_ended = 2132017949;
	public static int subscription_expired = 2132017950;
	public static int subscription_expires_today = 2132017951;
	public static int subscription_expires_tomorrow = 2132017952;
	public static int subscription_info = 2132017953;
	public static int subscription_will_expire_soon = 2132017954;
	public static int success_description = 2132017955;
	public static int suggest_a_feature = 2132017956;
	public static int suggest_a_new_feature_description = 2132017957;
	public static int support_and_security = 2132017959;
	public static int switch_subtitle = 2132017961;
	public static int switch_to = 2132017962;
	public static int system = 2132017963;
	public static int system_description = 2132017964;
	public static int tap_the_star_to_save_a_location = 2132017966;
	public static int tell_us_what_went_wrong = 2132017967;
	public static int terms_of_service = 2132017969;
	public static int terms_of_service_uppercase = 2132017970;
	public static int thank_you_for_your_feedback = 2132017971;
	public static int the_country_you_are_in = 2132017972;
	public static int theme = 2132017973;
	public static int thread_protection = 2132017974;
	public static int tile_connect = 2132017975;
	public static int tile_default = 2132017976;
	public static int tile_disconnect = 2132017977;
	public static int time_in_the_last_7_days = 2132017978;
	public static int today_connection_time = 2132017979;
	public static int token_invalid_description = 2132017980;
	public static int token_invalid_title = 2132017981;
	/**
	 * Two values are skipped after token_invalid_title (2132017981), so trial_period lands on
	 * 2132017984.
	 */
	public static int trial_period = 2132017984;
	public static int true_no_logs_guarantee = 2132017985;
	public static int try_again = 2132017986;
	public static int try_again_subtitle = 2132017987;
	public static int try_it_for_free = 2132017988;
	public static int turn_off = 2132017989;
	public static int turn_off_dark_web_monitor = 2132017990;
	public static int turn_off_dark_web_monitor_description = 2132017991;
	public static int turn_on = 2132017992;
	public static int turn_on_auto_connect = 2132017993;
	public static int turn_on_dark_web_monitor = 2132017994;
	public static int turn_on_push_notifications = 2132017995;
	public static int tv_connection_header_connected_to = 2132017996;
	public static int tv_connection_header_connecting = 2132017997;
	public static int tv_connection_header_not_connected = 2132017998;
	public static int tv_connection_header_swiss_made = 2132017999;
	public static int two_factor_authentication = 2132018000;
	public static int unlimited_data = 2132018001;
	public static int unlimited_speed_description = 2132018002;
	public static int unstable_vpn_connection = 2132018003;
	public static int update = 2132018004;
	public static int update_required_footer_hint = 2132018005;
	public static int update_required_message = 2132018006;
	public static int update_required_submessage = 2132018007;
	public static int update_required_title = 2132018008;
	public static int update_the_app = 2132018009;
	public static int upgrade_to_track = 2132018010;
	public static int upgrade_your_plan = 2132018011;
	public static int use_auto_connect = 2132018012;
	public static int use_phones_camera_description = 2132018013;
	public static int use_split_tunneling = 2132018014;
	public static int use_time_label = 2132018015;
	/**
	 * user_settings_key and app_settings_key (2132017217) are plain ints like every other field.
	 * The _key suffix marks no different type or behaviour, and the values are far apart.
	 */
	public static int user_settings_key = 2132018016;
	/**
	 * Two values are skipped after user_settings_key (2132018016). From here to the end of the
	 * class, the values run without gaps from 2132018019 to 2132018058.
	 */
	public static int verification_code_sent = 2132018019;
	public static int verify_email = 2132018020;
	public static int verify_your_email = 2132018021;
	public static int view_all_countries_content_description = 2132018022;
	public static int vpn_bypassed_apps_header = 2132018023;
	public static int vpn_connection_title = 2132018024;
	public static int vpn_mock_description = 2132018025;
	public static int vpn_not_supported = 2132018026;
	public static int vpn_not_supported_during_lockdown = 2132018027;
	public static int vpn_not_supported_no_permission = 2132018028;
	public static int vpn_not_supported_title = 2132018029;
	public static int vpn_protection_is_paused = 2132018030;
	public static int we_appreciate_your_time = 2132018031;
	public static int we_ve_searched_the_dark_web_none_of_your_email_addresses_are_there = 2132018032;
	public static int website_dont_load = 2132018033;
	public static int weekly_connection_time = 2132018034;
	public static int welcome_to_dordarix = 2132018035;
	public static int welcome_to_dordarix_vpn = 2132018036;
	public static int what_seems_to_be_the_problem = 2132018037;
	public static int what_type_of_issue_you_are_experiencing = 2132018038;
	public static int what_was_the_error_you_received = 2132018039;
	public static int where_are_you_located = 2132018040;
	public static int wifi_networks = 2132018041;
	public static int wifi_networks_description = 2132018042;
	public static int world_map_content_description = 2132018043;
	/**
	 * x_apps_excluded_from_VPN (2132018044), one_app_excluded_from_vpn (2132017782) and
	 * no_apps_excluded_from_vpn (2132017764) are three fields. Nothing here picks one by count;
	 * the caller must choose.
	 */
	public static int x_apps_excluded_from_VPN = 2132018044;
	public static int yay_no_leaks_here = 2132018045;
	public static int year = 2132018046;
	public static int yearly_header = 2132018047;
	public static int yes = 2132018048;
	public static int you_are_offline = 2132018049;
	public static int you_are_unprotected_title = 2132018050;
	public static int your_account_and_all_data_removed = 2132018051;
	public static int your_dordarix_account_has_been_deleted = 2132018052;
	public static int your_favorites_will_appear_here = 2132018053;
	public static int your_info_is_safe = 2132018054;
	public static int your_internet_service_provider = 2132018055;
	public static int your_permission_is_required = 2132018056;
	public static int your_phone_or_computer_description = 2132018057;
	/**
	 * The last value is 2132018058, leaving 2147483647 - 2132018058 = 15465589 before
	 * Integer.MAX_VALUE. Adding more than that to any field in int arithmetic overflows to a
	 * negative number. The span from first to last value covers 907 numbers, of which 520 are used
	 * and 387 are unassigned.
	 */
	public static int your_recent_locations_will_appear_here = 2132018058;
}
