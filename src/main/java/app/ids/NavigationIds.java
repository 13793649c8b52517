/*
 * Holds one public static int per name, grouped by naming pattern: fragment and graph names,
 * action_ names that spell a source and a target, two action_global_ names, and view-style names
 * such as username and password_wrap. The fields are not final, so any code can reassign them, and
 * a switch cannot use them as case labels because they are not constant expressions. Every value
 * in the class is distinct, so comparing an int against these fields matches at most one name.
 * Field order does not follow numeric order.
 */
package app.ids;

public abstract class NavigationIds {

    /**
     * home_fragment is listed first but does not hold the lowest value, so look fields up by name,
     * not by position.
     */
    public static int home_fragment = 2131362109;

    public static int addEmailFragment = 2131361897;

    public static int alertsAndHistoryFragment = 2131361903;

    public static int appearanceFragment = 2131361919;

    public static int autoConnectFragment = 2131361928;

    public static int baseWebViewFragment = 2131361940;

    public static int contactUsFragment = 2131361997;

    /**
     * contact_us_graph is snake_case like the other _graph fields, while the fragment fields are
     * camelCase, so spell each name exactly as declared.
     */
    public static int contact_us_graph = 2131361998;

    public static int darkWebMonitorFragment = 2131362013;

    public static int deleteAccountFragment = 2131362019;

    public static int home_graph = 2131362110;

    public static int killSwitchFragment = 2131362136;

    public static int logsFragment = 2131362151;

    public static int map_fragment = 2131362156;

    public static int map_graph = 2131362157;

    public static int profileFragment = 2131362288;

    public static int profile_graph = 2131362289;

    public static int reportIssueDescriptionFragment = 2131362297;

    public static int reportIssueFragment = 2131362298;

    public static int securityFeatureDescriptionFragment = 2131362351;

    public static int securityScoreFragment = 2131362352;

    public static int sendIssueFragment = 2131362358;

    public static int serversFragment = 2131362359;

    public static int settingsFragment = 2131362360;

    public static int settings_graph = 2131362361;

    public static int splitTunnelingFragment = 2131362390;

    public static int statisticsFragment = 2131362410;

    public static int subscriptionFragment = 2131362417;

    public static int suggestFeatureFragment = 2131362418;

    public static int verifyEmailFragment = 2131362496;

    public static int appUpdateFragment = 2131361917;

    public static int app_update_graph = 2131361918;

    public static int auth_graph = 2131361923;

    public static int excludedAppsFragment = 2131362067;

    public static int navigation = 2131362220;

    public static int statistics_graph = 2131362411;

    /**
     * The action_ fields start here. The text before _to_ and the text after it repeat other field
     * names; for example, action_settingsFragment_to_logsFragment pairs settingsFragment with
     * logsFragment.
     */
    public static int action_settingsFragment_to_appearanceFragment = 2131361881;

    public static int action_autoConnectFragment_to_serversFragment = 2131361845;

    public static int action_killSwitchFragment_to_settingsFragment = 2131361862;

    public static int action_logsFragment_to_settingsFragment = 2131361863;

    public static int action_profileFragment_to_securityScoreFragment = 2131361876;

    public static int action_profileFragment_to_addEmailFragment = 2131361871;

    public static int action_map_fragment_to_baseCustomTabFragment = 2131361864;

    public static int action_splitTunnelingFragment_to_excludedAppsFragment = 2131361888;

    public static int action_reportIssueFragment_to_sendIssueFragment = 2131361878;

    public static int action_sendIssueFragment_to_reportIssueDescriptionFragment = 2131361880;

    public static int action_settingsFragment_to_autoConnectFragment = 2131361882;

    public static int action_settingsFragment_to_logsFragment = 2131361885;

    public static int action_securityScoreFragment_to_securityFeatureDescriptionFragment = 2131361879;

    public static int action_profileFragment_to_darkWebMonitorFragment = 2131361875;

    public static int action_verifyEmailFragment_to_darkWebMonitorFragment = 2131361893;

    public static int action_contactUsFragment_to_deleteAccountFragment = 2131361853;

    public static int action_map_fragment_to_subscriptionFragment = 2131361865;

    public static int action_contactUsFragment_to_suggestFeatureFragment = 2131361855;

    public static int action_subscriptionFragment_to_baseWebViewFragment = 2131361891;

    /**
     * action_global_profile has no _to_ part, unlike the action fields around it.
     */
    public static int action_global_profile = 2131361860;

    public static int action_settingsFragment_to_subscriptionFragment = 2131361887;

    public static int action_profileFragment_to_alertsAndHistoryFragment = 2131361872;

    public static int action_global_open_app_update_graph = 2131361859;

    /**
     * menu_crl_cache sits among the action_ fields but follows neither naming pattern; its value
     * is still distinct from every other field here.
     */
    public static int menu_crl_cache = 2131362183;

    public static int action_profileFragment_to_baseWebViewFragment = 2131361873;

    public static int action_settingsFragment_to_killSwitchFragment = 2131361884;

    public static int action_settingsFragment_to_splitTunnelingFragment = 2131361886;

    public static int action_statisticsFragment_to_baseWebViewFragment = 2131361889;

    public static int action_addEmailFragment_to_verifyEmailFragment = 2131361844;

    public static int action_profileFragment_to_subscriptionFragment = 2131361877;

    public static int action_statisticsFragment_to_subscriptionFragment = 2131361890;

    public static int action_settingsFragment_to_baseWebViewFragment = 2131361883;

    public static int action_contactUsFragment_to_reportIssueFragment = 2131361854;

    public static int action_profileFragment_to_contact_us_graph = 2131361874;

    /**
     * The remaining fields use view-style names, and username and password each pair with a _wrap
     * field that holds its own value.
     */
    public static int bottom_navigation_view = 2131361951;

    public static int composeSnackbarHost = 2131361990;

    public static int login_fragment = 2131362150;

    public static int main_container = 2131362155;

    public static int password = 2131362272;

    public static int password_wrap = 2131362274;

    public static int username = 2131362494;

    public static int username_wrap = 2131362495;
}
