/*
 * Maps each name to a distinct int through a public static field of an abstract class with no
 * methods, so the class works only as a table read by field name. Many entries are ..._flag names,
 * mixed in with the other ic_ names in one alphabetical list, and the values rise in that same
 * order from 0x7f0800c1 to 0x7f0802c2. Every value carries the upper bits 0x7f08, which keeps them
 * apart from the 0x7f06 values in ColorResources.
 */
package app.ids;

/**
 * The shown code never creates an instance, and every field is reached statically. None of the
 * fields is final, so a caller reads the current value at run time. Any assignment to a field
 * changes what all later readers of that field get.
 */
public abstract class DrawableResources {
    /**
     * This is the lowest value in the class: 0x7f0800c1, or 2131230913 in decimal. The next entry,
     * bg_rounded, is 3 higher at 0x7f0800c4.
     */
    public static int activated_background = 0x7f0800c1;
    /**
     * The plain and _night entries hold consecutive values, 0x7f0800c4 and 0x7f0800c5. Nothing
     * here links the pair, so code that picks one must name that field directly.
     */
    public static int bg_rounded = 0x7f0800c4;
    public static int bg_rounded_night = 0x7f0800c5;
    /**
     * At 0x7f0800f4, this value is 47 above bg_rounded_night.
     */
    public static int error_background = 0x7f0800f4;
    /**
     * This is the first of the ..._flag entries. They are placed by name among the other ic_
     * entries rather than grouped, so ic_abw_flag (0x7f0800f7), ic_add_profile (0x7f0800f8) and
     * ic_afg_flag (0x7f0800f9) run on consecutive values. A value alone therefore cannot tell a
     * flag entry from any other entry.
     */
    public static int ic_abw_flag = 0x7f0800f7;
    public static int ic_add_profile = 0x7f0800f8;
    public static int ic_afg_flag = 0x7f0800f9;
    public static int ic_ago_flag = 0x7f0800fa;
    public static int ic_aia_flag = 0x7f0800fb;
    public static int ic_ala_flag = 0x7f0800fc;
    public static int ic_alb_flag = 0x7f0800fd;
    public static int ic_all_networks = 0x7f0800fe;
    public static int ic_and_flag = 0x7f0800ff;
    public static int ic_apex = 0x7f080100;
    public static int ic_app_version_tv = 0x7f080101;
    public static int ic_appearance = 0x7f080102;
    public static int ic_are_flag = 0x7f080103;
    public static int ic_arg_flag = 0x7f080104;
    public static int ic_arm_flag = 0x7f080105;
    /**
     * Values rise by one between most neighbours but not all. ic_arrow_down is 0x7f080107 and the
     * next entry, ic_asm_flag, is 0x7f080109, a step of two. So an entry's value cannot be derived
     * by adding one to its neighbour's.
     */
    public static int ic_arrow_down = 0x7f080107;
    public static int ic_asm_flag = 0x7f080109;
    public static int ic_atf_flag = 0x7f08010a;
    public static int ic_atg_flag = 0x7f08010b;
    public static int ic_aus_flag = 0x7f08010c;
    public static int ic_aut_flag = 0x7f08010d;
    /**
     * The three auto_connect names hold consecutive values, 0x7f08010e, 0x7f08010f and 0x7f080110.
     * The _item and _tv suffixes select separate identifiers, not variants of one.
     */
    public static int ic_auto_connect = 0x7f08010e;
    public static int ic_auto_connect_item = 0x7f08010f;
    public static int ic_auto_connect_tv = 0x7f080110;
    public static int ic_aze_flag = 0x7f080111;
    public static int ic_background_home_tv = 0x7f080112;
    public static int ic_banner = 0x7f080113;
    public static int ic_bdi_flag = 0x7f080114;
    public static int ic_bel_flag = 0x7f080115;
    public static int ic_ben_flag = 0x7f080116;
    public static int ic_bfa_flag = 0x7f080117;
    public static int ic_bgd_flag = 0x7f080118;
    public static int ic_bgr_flag = 0x7f080119;
    public static int ic_bhr_flag = 0x7f08011a;
    public static int ic_bhs_flag = 0x7f08011b;
    public static int ic_bih_flag = 0x7f08011c;
    public static int ic_blr_flag = 0x7f08011d;
    public static int ic_blz_flag = 0x7f08011e;
    public static int ic_bmu_flag = 0x7f08011f;
    public static int ic_bol_flag = 0x7f080120;
    public static int ic_bra_flag = 0x7f080121;
    public static int ic_brb_flag = 0x7f080122;
    public static int ic_brn_flag = 0x7f080123;
    public static int ic_btn_flag = 0x7f080124;
    public static int ic_bwa_flag = 0x7f080125;
    public static int ic_caf_flag = 0x7f080126;
    /**
     * ic_calendar is 0x7f080127 and the next entry, ic_can_flag, is 0x7f08012e, a step of 7.
     */
    public static int ic_calendar = 0x7f080127;
    public static int ic_can_flag = 0x7f08012e;
    public static int ic_cck_flag = 0x7f08012f;
    public static int ic_cellular = 0x7f080130;
    public static int ic_che_flag = 0x7f080131;
    /**
     * ic_check, ic_check_circle_filled, ic_checkbox_checked and ic_checkbox_unchecked run from
     * 0x7f080132 to 0x7f080135. The underscore sorts before the letter b, which is why
     * ic_check_circle_filled comes before ic_checkbox_checked in both name and value.
     */
    public static int ic_check = 0x7f080132;
    public static int ic_check_circle_filled = 0x7f080133;
    public static int ic_checkbox_checked = 0x7f080134;
    public static int ic_checkbox_unchecked = 0x7f080135;
    public static int ic_chl_flag = 0x7f080136;
    public static int ic_chn_flag = 0x7f080137;
    public static int ic_civ_flag = 0x7f080138;
    public static int ic_clock_waiting = 0x7f08013b;
    public static int ic_close = 0x7f08013c;
    public static int ic_close_white_24dp = 0x7f08013d;
    public static int ic_cloud = 0x7f08013e;
    public static int ic_cmr_flag = 0x7f08013f;
    public static int ic_cod_flag = 0x7f080140;
    public static int ic_cog_flag = 0x7f080141;
    public static int ic_cok_flag = 0x7f080142;
    public static int ic_col_flag = 0x7f080143;
    public static int ic_com_flag = 0x7f080144;
    /**
     * ic_connecting and ic_connecting_dark_theme are adjacent, at 0x7f080145 and 0x7f080146.
     * ic_switch and ic_switch_dark_theme further down are paired the same way.
     */
    public static int ic_connecting = 0x7f080145;
    public static int ic_connecting_dark_theme = 0x7f080146;
    public static int ic_connection_status = 0x7f080147;
    /**
     * The three contact_us names take 0x7f080148 to 0x7f08014a. The _button and _button_black
     * forms are distinct values.
     */
    public static int ic_contact_us = 0x7f080148;
    public static int ic_contact_us_button = 0x7f080149;
    public static int ic_contact_us_button_black = 0x7f08014a;
    public static int ic_contribute_to = 0x7f08014b;
    public static int ic_copy = 0x7f08014c;
    public static int ic_cpv_flag = 0x7f08014d;
    public static int ic_cri_flag = 0x7f08014e;
    public static int ic_crown = 0x7f08014f;
    public static int ic_cub_flag = 0x7f080150;
    public static int ic_current_session = 0x7f080151;
    public static int ic_cuw_flag = 0x7f080152;
    public static int ic_cxr_flag = 0x7f080153;
    public static int ic_cym_flag = 0x7f080154;
    public static int ic_cyp_flag = 0x7f080155;
    public static int ic_cze_flag = 0x7f080156;
    public static int ic_default_city = 0x7f080157;
    public static int ic_delete_account = 0x7f080158;
    public static int ic_deu_flag = 0x7f080159;
    public static int ic_dga_flag = 0x7f08015a;
    public static int ic_dji_flag = 0x7f08015b;
    public static int ic_dma_flag = 0x7f08015c;
    public static int ic_dnk_flag = 0x7f08015d;
    public static int ic_dom_flag = 0x7f08015e;
    public static int ic_dots = 0x7f08015f;
    public static int ic_download = 0x7f080160;
    public static int ic_download_item = 0x7f080161;
    public static int ic_dza_flag = 0x7f080162;
    public static int ic_ecu_flag = 0x7f080163;
    public static int ic_egy_flag = 0x7f080164;
    public static int ic_eri_flag = 0x7f080165;
    public static int ic_esh_flag = 0x7f080166;
    public static int ic_esp_flag = 0x7f080167;
    public static int ic_est_flag = 0x7f080168;
    public static int ic_eth_flag = 0x7f080169;
    /**
     * ic_ethernet is 0x7f08016a, and the next entry, ic_expiration, is 0x7f08016d, a step of
     * three.
     */
    public static int ic_ethernet = 0x7f08016a;
    public static int ic_expiration = 0x7f08016d;
    public static int ic_fastest = 0x7f08016e;
    public static int ic_fastest_server = 0x7f08016f;
    public static int ic_filled_cancel = 0x7f080170;
    public static int ic_fin_flag = 0x7f080171;
    public static int ic_fji_flag = 0x7f080172;
    public static int ic_flk_flag = 0x7f080173;
    public static int ic_fra_flag = 0x7f080174;
    public static int ic_fro_flag = 0x7f080175;
    public static int ic_fsm_flag = 0x7f080176;
    public static int ic_gab_flag = 0x7f080177;
    public static int ic_gbr_flag = 0x7f080178;
    public static int ic_geo_flag = 0x7f080179;
    public static int ic_ggy_flag = 0x7f08017a;
    public static int ic_gha_flag = 0x7f08017b;
    public static int ic_gib_flag = 0x7f08017c;
    public static int ic_gift = 0x7f08017d;
    public static int ic_gin_flag = 0x7f08017e;
    public static int ic_globe = 0x7f08017f;
    public static int ic_gmb_flag = 0x7f080180;
    public static int ic_gnb_flag = 0x7f080181;
    public static int ic_gnq_flag = 0x7f080182;
    public static int ic_grc_flag = 0x7f080183;
    public static int ic_grd_flag = 0x7f080184;
    public static int ic_grl_flag = 0x7f080185;
    public static int ic_group = 0x7f080186;
    public static int ic_gtm_flag = 0x7f080187;
    public static int ic_gum_flag = 0x7f080188;
    public static int ic_guy_flag = 0x7f080189;
    public static int ic_half_filled_shield = 0x7f08018a;
    public static int ic_help_center = 0x7f08018b;
    public static int ic_help_us_improve_tv = 0x7f08018c;
    public static int ic_hkg_flag = 0x7f08018d;
    public static int ic_hnd_flag = 0x7f08018e;
    public static int ic_hrv_flag = 0x7f08018f;
    public static int ic_hti_flag = 0x7f080190;
    public static int ic_hun_flag = 0x7f080191;
    public static int ic_idn_flag = 0x7f080192;
    public static int ic_imn_flag = 0x7f080193;
    public static int ic_ind_flag = 0x7f080194;
    public static int ic_invite_a_friend = 0x7f080195;
    public static int ic_ip = 0x7f080196;
    public static int ic_irl_flag = 0x7f080197;
    public static int ic_irn_flag = 0x7f080198;
    public static int ic_irq_flag = 0x7f080199;
    public static int ic_isl_flag = 0x7f08019a;
    public static int ic_isr_flag = 0x7f08019b;
    public static int ic_ita_flag = 0x7f08019c;
    public static int ic_jam_flag = 0x7f08019d;
    public static int ic_jey_flag = 0x7f08019e;
    public static int ic_jor_flag = 0x7f08019f;
    public static int ic_jpn_flag = 0x7f0801a0;
    public static int ic_kaz_flag = 0x7f0801a1;
    public static int ic_ken_flag = 0x7f0801a2;
    /**
     * ic_ken_flag is 0x7f0801a2 and ic_kgz_flag is 0x7f0801a4, so even two flag names that sort
     * next to each other can differ by two.
     */
    public static int ic_kgz_flag = 0x7f0801a4;
    public static int ic_khm_flag = 0x7f0801a5;
    /**
     * ic_kill_switch (0x7f0801a6) and ic_kill_switch_item (0x7f0801a7) follow the same
     * base-and-_item pattern as the auto_connect and download entries, each with its own value.
     */
    public static int ic_kill_switch = 0x7f0801a6;
    public static int ic_kill_switch_item = 0x7f0801a7;
    public static int ic_kir_flag = 0x7f0801a8;
    public static int ic_kna_flag = 0x7f0801a9;
    public static int ic_kor_flag = 0x7f0801aa;
    public static int ic_kwt_flag = 0x7f0801ab;
    public static int ic_lao_flag = 0x7f0801ac;
    /**
     * ColorResources has a field with this same name, holding 0x7f0600ac. The two are unrelated,
     * so code that uses both classes must qualify the name to get this value, 0x7f0801ad.
     */
    public static int ic_launcher_background = 0x7f0801ad;
    public static int ic_launcher_foreground = 0x7f0801ae;
    public static int ic_lbn_flag = 0x7f0801af;
    public static int ic_lbr_flag = 0x7f0801b0;
    public static int ic_lby_flag = 0x7f0801b1;
    public static int ic_lca_flag = 0x7f0801b2;
    public static int ic_let_others_know = 0x7f0801b3;
    public static int ic_letter = 0x7f0801b4;
    public static int ic_lie_flag = 0x7f0801b5;
    public static int ic_lightning = 0x7f0801b6;
    public static int ic_lightning_circle = 0x7f0801b7;
    public static int ic_lka_flag = 0x7f0801b8;
    public static int ic_lock = 0x7f0801b9;
    public static int ic_lock_open = 0x7f0801ba;
    public static int ic_lock_open_red = 0x7f0801bb;
    public static int ic_longest_active_session = 0x7f0801bc;
    public static int ic_lso_flag = 0x7f0801bd;
    public static int ic_ltu_flag = 0x7f0801be;
    public static int ic_lux_flag = 0x7f0801bf;
    public static int ic_lva_flag = 0x7f0801c0;
    /**
     * From ic_lva_flag (0x7f0801c0) to ic_mac_flag (0x7f0801c4) the value steps by four.
     */
    public static int ic_mac_flag = 0x7f0801c4;
    public static int ic_map_dot = 0x7f0801c5;
    public static int ic_mar_flag = 0x7f0801c6;
    public static int ic_mco_flag = 0x7f0801c7;
    public static int ic_mda_flag = 0x7f0801c8;
    public static int ic_mdg_flag = 0x7f0801c9;
    public static int ic_mdv_flag = 0x7f0801ca;
    public static int ic_mex_flag = 0x7f0801cb;
    public static int ic_mhl_flag = 0x7f0801cc;
    public static int ic_mkd_flag = 0x7f0801cd;
    public static int ic_mli_flag = 0x7f0801ce;
    public static int ic_mlt_flag = 0x7f0801cf;
    public static int ic_mmr_flag = 0x7f0801d0;
    public static int ic_mne_flag = 0x7f0801d1;
    public static int ic_mng_flag = 0x7f0801d2;
    public static int ic_mnp_flag = 0x7f0801d3;
    public static int ic_mobile_network = 0x7f0801d4;
    public static int ic_moon = 0x7f0801d5;
    public static int ic_moz_flag = 0x7f0801d6;
    public static int ic_mrt_flag = 0x7f0801d7;
    public static int ic_msr_flag = 0x7f0801d8;
    public static int ic_mtq_flag = 0x7f0801d9;
    /**
     * ic_mtq_flag is 0x7f0801d9 and ic_multi_factor_auth is 0x7f0801df, a step of six.
     */
    public static int ic_multi_factor_auth = 0x7f0801df;
    public static int ic_mus_flag = 0x7f0801e0;
    public static int ic_mwi_flag = 0x7f0801e1;
    public static int ic_mys_flag = 0x7f0801e2;
    public static int ic_nam_flag = 0x7f0801e3;
    public static int ic_ncl_flag = 0x7f0801e4;
    public static int ic_ner_flag = 0x7f0801e5;
    public static int ic_nfk_flag = 0x7f0801e6;
    public static int ic_nga_flag = 0x7f0801e7;
    public static int ic_nic_flag = 0x7f0801e8;
    public static int ic_niu_flag = 0x7f0801e9;
    public static int ic_nld_flag = 0x7f0801ea;
    public static int ic_no_internet = 0x7f0801eb;
    public static int ic_no_wifi = 0x7f0801ec;
    public static int ic_nor_flag = 0x7f0801ed;
    /**
     * Six notification names sit on consecutive values, 0x7f0801ee to 0x7f0801f3, in name order
     * from ic_notification to ic_notification_warning.
     */
    public static int ic_notification = 0x7f0801ee;
    public static int ic_notification_connecting = 0x7f0801ef;
    public static int ic_notification_disconnect = 0x7f0801f0;
    public static int ic_notification_disconnected = 0x7f0801f1;
    public static int ic_notification_item = 0x7f0801f2;
    public static int ic_notification_warning = 0x7f0801f3;
    public static int ic_npl_flag = 0x7f0801f4;
    public static int ic_nru_flag = 0x7f0801f5;
    public static int ic_nzl_flag = 0x7f0801f6;
    public static int ic_omn_flag = 0x7f0801f7;
    public static int ic_pak_flag = 0x7f0801f8;
    public static int ic_pan_flag = 0x7f0801f9;
    /**
     * ic_pause, ic_pause_circle and ic_pause_large hold 0x7f0801fa, 0x7f0801fb and 0x7f0801fc.
     */
    public static int ic_pause = 0x7f0801fa;
    public static int ic_pause_circle = 0x7f0801fb;
    public static int ic_pause_large = 0x7f0801fc;
    public static int ic_pcn_flag = 0x7f0801fd;
    public static int ic_pencil = 0x7f0801fe;
    public static int ic_per_flag = 0x7f0801ff;
    public static int ic_person_add = 0x7f080200;
    public static int ic_person_outline_tv = 0x7f080201;
    public static int ic_phl_flag = 0x7f080202;
    public static int ic_plw_flag = 0x7f080203;
    public static int ic_png_flag = 0x7f080204;
    public static int ic_pol_flag = 0x7f080205;
    public static int ic_pri_flag = 0x7f080206;
    public static int ic_prk_flag = 0x7f080207;
    public static int ic_profile = 0x7f080208;
    public static int ic_profile_rounded = 0x7f080209;
    public static int ic_protocol = 0x7f08020a;
    public static int ic_prt_flag = 0x7f08020b;
    public static int ic_pry_flag = 0x7f08020c;
    public static int ic_pse_flag = 0x7f08020d;
    public static int ic_pyf_flag = 0x7f08020e;
    public static int ic_qat_flag = 0x7f08020f;
    public static int ic_question = 0x7f080210;
    public static int ic_rate_us = 0x7f080211;
    public static int ic_recent = 0x7f080212;
    public static int ic_referral_link = 0x7f080213;
    public static int ic_refresh = 0x7f080214;
    public static int ic_report_problem = 0x7f080215;
    public static int ic_right_arrow = 0x7f080216;
    public static int ic_right_opener = 0x7f080217;
    public static int ic_rou_flag = 0x7f080218;
    public static int ic_rus_flag = 0x7f080219;
    public static int ic_rwa_flag = 0x7f08021a;
    public static int ic_sau_flag = 0x7f08021b;
    public static int ic_sdn_flag = 0x7f08021c;
    /**
     * From ic_search (0x7f08021d) to ic_sen_flag (0x7f08021f) the value steps by two.
     */
    public static int ic_search = 0x7f08021d;
    public static int ic_sen_flag = 0x7f08021f;
    public static int ic_send_anonymously = 0x7f080220;
    public static int ic_server = 0x7f080221;
    public static int ic_server_protocol = 0x7f080222;
    public static int ic_server_switch = 0x7f080223;
    public static int ic_settings = 0x7f080224;
    public static int ic_sgp_flag = 0x7f080225;
    public static int ic_sgs_flag = 0x7f080226;
    public static int ic_share = 0x7f080227;
    public static int ic_shield = 0x7f080228;
    public static int ic_slb_flag = 0x7f080229;
    public static int ic_sle_flag = 0x7f08022a;
    public static int ic_slv_flag = 0x7f08022b;
    public static int ic_smr_flag = 0x7f08022c;
    public static int ic_som_flag = 0x7f08022d;
    public static int ic_speedometer = 0x7f08022e;
    public static int ic_split_tunneling_tv = 0x7f08022f;
    public static int ic_srb_flag = 0x7f080230;
    public static int ic_ssd_flag = 0x7f080231;
    public static int ic_star = 0x7f080232;
    public static int ic_star_unselected = 0x7f080233;
    /**
     * ic_statistics and ic_stats are separate fields with the values 0x7f080234 and 0x7f080235.
     */
    public static int ic_statistics = 0x7f080234;
    public static int ic_stats = 0x7f080235;
    public static int ic_step_three = 0x7f080236;
    public static int ic_stp_flag = 0x7f080237;
    public static int ic_streaming = 0x7f080238;
    public static int ic_subs_and_privacy = 0x7f080239;
    public static int ic_success_filled = 0x7f08023a;
    public static int ic_successful_feedback = 0x7f08023b;
    public static int ic_suggest_feature = 0x7f08023c;
    public static int ic_sun = 0x7f08023d;
    public static int ic_sur_flag = 0x7f08023e;
    public static int ic_svk_flag = 0x7f08023f;
    public static int ic_svn_flag = 0x7f080240;
    public static int ic_swe_flag = 0x7f080241;
    /**
     * ic_switch (0x7f080242) sits between ic_swe_flag, one below, and ic_switch_dark_theme, one
     * above.
     */
    public static int ic_switch = 0x7f080242;
    public static int ic_switch_dark_theme = 0x7f080243;
    public static int ic_swz_flag = 0x7f080244;
    public static int ic_sxm_flag = 0x7f080245;
    public static int ic_syc_flag = 0x7f080246;
    public static int ic_syr_flag = 0x7f080247;
    public static int ic_system = 0x7f080248;
    public static int ic_tca_flag = 0x7f080249;
    public static int ic_tcd_flag = 0x7f08024a;
    public static int ic_tgo_flag = 0x7f08024b;
    public static int ic_tha_flag = 0x7f08024c;
    public static int ic_tjk_flag = 0x7f08024d;
    public static int ic_tkl_flag = 0x7f08024e;
    public static int ic_tkm_flag = 0x7f08024f;
    public static int ic_tls_flag = 0x7f080250;
    public static int ic_today_connection_time = 0x7f080251;
    public static int ic_ton_flag = 0x7f080252;
    public static int ic_trash = 0x7f080253;
    public static int ic_tto_flag = 0x7f080254;
    public static int ic_tun_flag = 0x7f080255;
    public static int ic_tur_flag = 0x7f080256;
    public static int ic_turn_on_circle = 0x7f080257;
    public static int ic_tuv_flag = 0x7f080258;
    public static int ic_twn_flag = 0x7f080259;
    public static int ic_tza_flag = 0x7f08025a;
    public static int ic_uga_flag = 0x7f08025b;
    public static int ic_ukr_flag = 0x7f08025c;
    public static int ic_up_opener = 0x7f08025d;
    public static int ic_ury_flag = 0x7f08025e;
    public static int ic_usa_flag = 0x7f08025f;
    public static int ic_usage_time = 0x7f080260;
    public static int ic_uzb_flag = 0x7f080261;
    public static int ic_vat_flag = 0x7f080262;
    public static int ic_vct_flag = 0x7f080263;
    public static int ic_ven_flag = 0x7f080264;
    public static int ic_vgb_flag = 0x7f080265;
    public static int ic_vir_flag = 0x7f080266;
    public static int ic_vnm_flag = 0x7f080267;
    public static int ic_vut_flag = 0x7f080268;
    public static int ic_warning = 0x7f080269;
    public static int ic_warning_circle = 0x7f08026a;
    public static int ic_weekly_connection_time = 0x7f08026b;
    /**
     * ic_wi_fi and ic_wifi differ only by an underscore, yet they hold separate values, 0x7f08026c
     * and 0x7f08026d. The underscore sorts before f, which is why ic_wi_fi comes first.
     */
    public static int ic_wi_fi = 0x7f08026c;
    public static int ic_wifi = 0x7f08026d;
    public static int ic_world = 0x7f08026e;
    /**
     * The dark and light world map entries are adjacent, at 0x7f08026f and 0x7f080270, with dark
     * first by name order.
     */
    public static int ic_world_map_dark = 0x7f08026f;
    public static int ic_world_map_light = 0x7f080270;
    public static int ic_wsm_flag = 0x7f080271;
    public static int ic_xkx_flag = 0x7f080272;
    public static int ic_yem_flag = 0x7f080273;
    public static int ic_zaf_flag = 0x7f080274;
    public static int ic_zmb_flag = 0x7f080275;
    /**
     * This is the last of the ..._flag entries, at 0x7f080276.
     */
    public static int ic_zwe_flag = 0x7f080276;
    /**
     * Here the value jumps by 75, from 0x7f080276 to 0x7f0802c1, the largest step in the class.
     * The names still follow alphabetical order, since r comes after i.
     */
    public static int remediation_instruction_background_large = 0x7f0802c1;
    /**
     * This is the highest value in the class, 0x7f0802c2. Every field here lies between 0x7f0800c1
     * and 0x7f0802c2, while ColorResources spans 0x7f060019 to 0x7f060418, so no value appears in
     * both classes.
     */
    public static int state_background = 0x7f0802c2;
}
