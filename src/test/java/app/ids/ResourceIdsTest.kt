/*
 * Robolectric tests that the id tables the code reads (StringIds2, StringIds, DrawableResources,
 * ColorResources, StyleIds, NavigationIds) point at the app's real resources, and that the
 * navigation XML inflates into the expected graph of tabs, pages and actions.
 */
package app.ids

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator
import com.dordarix.vpn.R
import com.dordarix.vpn.domain.model.SecurityScoreName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun theCodesIdTablesNameTheAppsResources() {
        // The table's id must equal the generated R id, not merely resolve to some string.
        assertEquals(R.string.add_email_address, StringIds2.add_email_address)
        assertEquals("Add email address", context.getString(StringIds2.add_email_address))
        assertEquals("Amsterdam, Netherlands", context.getString(R.string.city_country_format, "Amsterdam", "Netherlands"))
        // The count 3 chooses the plural form and also fills its placeholder, hence 3 is passed
        // twice.
        assertEquals("3 cities", context.resources.getQuantityString(StringIds.city_count, 3, 3))
        assertEquals("ic_check_circle_filled", context.resources.getResourceEntryName(DrawableResources.ic_check_circle_filled))
        assertNotNull(context.getDrawable(DrawableResources.ic_check_circle_filled))
        // Compares the resolved colours rather than the ids themselves.
        assertEquals(context.getColor(R.color.black), context.getColor(ColorResources.black))
        // The R field name uses an underscore, but the entry name keeps the dot: Theme_VPNAndroid
        // resolves to "Theme.VPNAndroid".
        assertEquals("Theme.VPNAndroid", context.resources.getResourceEntryName(StyleIds.Theme_VPNAndroid))
    }

    @Test
    fun theNavigationGraphHoldsEachTabWithItsPagesAndActions() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val navController = NavController(activity)
        // Fragment destinations in the XML can only inflate once a FragmentNavigator is
        // registered, here on the main_container host.
        navController.navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, NavigationIds.main_container))
        val graph = navController.navInflater.inflate(R.xml.navigation)

        assertEquals(NavigationIds.navigation, graph.id)
        assertEquals(NavigationIds.map_graph, graph.startDestinationId)
        val settings = graph.findNode(NavigationIds.settings_graph) as NavGraph
        assertEquals(NavigationIds.settingsFragment, settings.startDestinationId)
        val logs = settings.findNode(NavigationIds.logsFragment) as FragmentNavigator.Destination
        assertEquals("com.dordarix.vpn.ui.features.settings.logs.LogsFragment", logs.className)
        // The action is looked up on the settings fragment's own node and must lead to
        // logsFragment.
        assertEquals(NavigationIds.logsFragment, settings.findNode(NavigationIds.settingsFragment)!!.getAction(NavigationIds.action_settingsFragment_to_logsFragment)!!.destinationId)
        val profile = graph.findNode(NavigationIds.profile_graph) as NavGraph
        val feature = profile.findNode(NavigationIds.securityFeatureDescriptionFragment)!!
        // The argument's NavType name must be the enum's class name, so the XML types
        // securityScoreName as SecurityScoreName.
        assertEquals(SecurityScoreName::class.java.name, feature.arguments.getValue("securityScoreName").type.name)
        // The global action sits on the root graph, so any destination can reach the profile tab.
        assertEquals(NavigationIds.profile_graph, graph.getAction(NavigationIds.action_global_profile)!!.destinationId)
    }
}
