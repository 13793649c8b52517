package pridanix.tv.navigation

import androidx.compose.foundation.text.v0_2
import androidx.compose.runtime.Z_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.graphics.B_2
import androidx.compose.ui.graphics.U_2
import androidx.tv.material3.DrawerValue
import androidx.tv.material3.NavigationDrawerItemDefaults as L_2
import androidx.tv.material3.NavigationDrawerScope as P_2
import androidx.tv.material3.DrawerState as z_2
import pridanix.tv.R
import w1.w_2
import y.V_2
import y.p0_2
import y.v_2

/**
 * Builds the navigation drawer body: a padded, focusable column with the app logo, one entry per
 * navItems, then a settings entry below them. focusRequesters is filled in during composition, so
 * every route keeps one requester from call to call.
 */
class AddEmailState(val drawerState      : z_2,
                    val navController    : w_2,
                    val selectedDestination: Z_2<Route?>,
                    val isNavigating     : Z_2<Boolean>,
                    val navItems         : List<NavItemInfo>,
                    val currentRoute     : String?,
                    val focusRequesters  : MutableMap<Route, Any>)

: Function4<P_2, DrawerValue, k_2?, Int, Unit> {
    override operator fun invoke(
        drawerScope: P_2,
        value: DrawerValue,
        composer: k_2?,
        changed: Int
    ) {
        val modifier = androidx.compose.ui.l_2.b
        // The cast throws if composer is null or any type other than p_2.
        val composerImpl = composer as p_2
        // Each b0 group reuses the value stored by P() on earlier calls and builds it only when
        // nothing is stored yet, which is when P() returns the sentinel "empty". p(false) closes
        // the group.
        composerImpl.b0(1849434622)
        var cachedDraw = composerImpl.P()
        val empty = androidx.compose.runtime.j.a
        if (cachedDraw === empty) {
            cachedDraw = v0_2(19)
            composerImpl.m0(cachedDraw)
        }
        val drawBlock = cachedDraw as (Any?) -> Unit
        composerImpl.p(false)
        val columnBase = androidx.compose.ui.draw.f_2.d(modifier, drawBlock).j(p0_2.b)
        val padding = 12f
        val focusableColumn = androidx.compose.foundation.i.p(
            androidx.compose.ui.semantics.q_2.a(y.b_2.t(columnBase, padding), false, A.b_2(0)),
            false, null, 3)
        composerImpl.b0(1849434622)
        var cachedFocus = composerImpl.P()
        if (cachedFocus === empty) {
            cachedFocus = v0_2(20)
            composerImpl.m0(cachedFocus)
        }
        val focusBlock = cachedFocus as (Any?) -> Unit
        composerImpl.p(false)
        val focusColumn = androidx.compose.ui.focus.c_2.i(focusableColumn, focusBlock)
        composerImpl.b0(-1224400529)
        // The handler is rebuilt when either check on drawerState or navController returns true.
        // selectedDestination and isNavigating are captured but not checked, so replacing only
        // those objects keeps the old handler.
        val handlerInvalid = composerImpl.h(drawerState) or composerImpl.h(navController)
        var cachedHandler = composerImpl.P()
        if (handlerInvalid || cachedHandler === empty) {
            cachedHandler = DrawerColumnHandler(drawerState, navController, selectedDestination, isNavigating)
            composerImpl.m0(cachedHandler)
        }
        val handler = cachedHandler as (Any?) -> Unit
        composerImpl.p(false)
        val columnModifier = d0.c_2.d(focusColumn, handler)
        val alignment = androidx.compose.ui.c_2.E
        val measurePolicy = v_2.a(y.k_2.g(10f), alignment, composerImpl, 54)
        // The composite key hash is passed to the node as an Int, so the Long T is folded with
        // Long.hashCode.
        val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.l()
        val materialized = androidx.compose.ui.a_2.c(composerImpl, columnModifier)
        val nodeConstructor = androidx.compose.ui.node.f_2.b
        // A new layout node is created only while S is set. Otherwise the existing node is reused,
        // and the setters below update its measure policy, locals, key hash and modifier.
        composerImpl.f0()
        if (composerImpl.S) {
            composerImpl.k(nodeConstructor)
        } else {
            composerImpl.p0()
        }
        androidx.compose.runtime.q_2.I(composerImpl, measurePolicy, androidx.compose.ui.node.f_2.f)
        androidx.compose.runtime.q_2.I(composerImpl, localMap, androidx.compose.ui.node.f_2.e)
        androidx.compose.runtime.q_2.y(composerImpl, compositeKeyHash, androidx.compose.ui.node.f_2.g)
        androidx.compose.runtime.q_2.E(composerImpl, androidx.compose.ui.node.f_2.h)
        androidx.compose.runtime.q_2.I(composerImpl, materialized, androidx.compose.ui.node.f_2.d)

        // App logo at the top of the drawer
        val logoPainter = e0.e_2.q(R.drawable.ic_launcher_foreground, composerImpl, 0)
        val logoDescription = e1.f_2.x(composerImpl, R.string.app_logo_content_description)
        // The 12 padding passed here is reused from the column padding, and the logo is 48 square.
        val logoSize = p0_2.k(y.b_2.v(modifier, 0.0f, padding, 1), 48f)
        composerImpl.b0(1849434622)
        var cachedLayer = composerImpl.P()
        if (cachedLayer === empty) {
            cachedLayer = v0_2(21)
            composerImpl.m0(cachedLayer)
        }
        val layerBlock = cachedLayer as (Any?) -> Unit
        composerImpl.p(false)
        val logoModifier = B_2.n(logoSize, layerBlock)
        val contentScale = androidx.compose.ui.layout.f_2.u
        androidx.compose.foundation.i.c(logoPainter, logoDescription, logoModifier, androidx.compose.ui.c_2.w,
            contentScale, 0.0f, null, composerImpl, 28040, 96)
        y.b_2.f(composerImpl, p0_2.d(modifier, 32f))

        // One drawer entry per route
        composerImpl.b0(-600632334)
        val iterator = navItems.iterator()
        while (iterator.hasNext()) {
            val navItem = iterator.next()
            val selected = currentRoute == navItem.route.path
            val itemRoute = navItem.route
            // While a navigation is in progress, a matching currentRoute does not overwrite
            // selectedDestination. The value set by the navigation stays until isNavigating
            // clears.
            if (selected && !isNavigating.value) {
                selectedDestination.value = itemRoute
            }
            // The requester is created once per route and stored in the shared map. Later calls,
            // and any code holding the map, then reach the same requester for that route.
            var requester = focusRequesters[itemRoute]
            if (requester == null) {
                val newRequester = androidx.compose.ui.focus.w_2()
                focusRequesters[itemRoute] = newRequester
                requester = newRequester
            }
            val itemModifier = androidx.compose.ui.focus.c_2.k(modifier, requester as androidx.compose.ui.focus.w_2)
            val colors = L_2.a(k2.c_2.a().j, k2.c_2.a().j, composerImpl, 65529)
            composerImpl.b0(-1746271574)
            // The click action is rebuilt when the controller, this navItem or drawerState
            // changes, so an item never keeps a click action tied to a stale item.
            val clickInvalid = composerImpl.h(navController) or composerImpl.f(navItem) or composerImpl.h(drawerState)
            var cachedClick = composerImpl.P()
            if (clickInvalid || cachedClick === empty) {
                cachedClick = NavItemClickAction(navController, navItem, drawerState, 0)
                composerImpl.m0(cachedClick)
            }
            val onClick = cachedClick as () -> Unit
            composerImpl.p(false)
            androidx.tv.material3.g_2.h(drawerScope, selected, onClick,
                Q.g_2.d(-2048953725, NavItemContent(navItem, 0), composerImpl), itemModifier, false, null, null,
                null, 0.0f, null, colors, null, null, null, null,
                Q.g_2.d(498170589, NavItemContent(navItem, 1), composerImpl), composerImpl,
                (changed and 0xe) or 0xc00, 1572864, 31728)
        }
        composerImpl.p(false)
        if (!(1.0f > 0.0)) {
            z.a_2.a("invalid weight; must be greater than zero")
        }
        y.b_2.f(composerImpl, V_2(1.0f, true))

        // Settings entry, pinned below the route entries
        val settingsRoute = SettingsRoute
        val settingsTitle = e1.f_2.x(composerImpl, R.string.settings)
        // The settings icon is built once and stored in S4.f_2.d. Every later call, including from
        // other instances, reuses that stored vector instead of rebuilding the path.
        var settingsIcon = S4.f_2.d
        if (settingsIcon == null) {
            val builder = androidx.compose.ui.graphics.vector.e_2("Filled.Settings",
                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillColor = androidx.compose.ui.graphics.t_2.b
            val fill = U_2(fillColor)
            val path = B2.c_2(3)
            path.l(19.14f, 12.94f)
            path.d(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f)
            path.d(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f)
            path.k(2.03f, -1.58f)
            path.d(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f)
            path.k(-1.92f, -3.32f)
            path.d(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f)
            path.k(-2.39f, 0.96f)
            path.d(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f)
            path.j(14.4f, 2.81f)
            path.d(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f)
            path.f(-3.84f)
            path.d(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f)
            path.j(9.25f, 5.35f)
            path.c(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f)
            path.j(5.24f, 5.33f)
            path.d(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f)
            path.j(2.74f, 8.87f)
            path.c(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f)
            path.k(2.03f, 1.58f)
            path.c(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f)
            path.n(0.02f, 0.64f, 0.07f, 0.94f)
            path.k(-2.03f, 1.58f)
            path.d(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f)
            path.k(1.92f, 3.32f)
            path.d(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f)
            path.k(2.39f, -0.96f)
            path.d(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f)
            path.k(0.36f, 2.54f)
            path.d(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f)
            path.f(3.84f)
            path.d(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f)
            path.k(0.36f, -2.54f)
            path.d(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f)
            path.k(2.39f, 0.96f)
            path.d(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f)
            path.k(1.92f, -3.32f)
            path.d(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f)
            path.j(19.14f, 12.94f)
            // The path holds two closed subpaths: the outer outline and the inner circle, 3.6 in
            // radius around (12, 15.6 - 3.6).
            path.b()
            path.l(12.0f, 15.6f)
            path.d(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f)
            path.n(1.62f, -3.6f, 3.6f, -3.6f)
            path.n(3.6f, 1.62f, 3.6f, 3.6f)
            path.m(13.98f, 15.6f, 12.0f, 15.6f)
            path.b()
            androidx.compose.ui.graphics.vector.e_2.a(builder, path.c, fill)
            settingsIcon = builder.b()
            S4.f_2.d = settingsIcon
        }
        val settingsItem = NavItemInfo(settingsRoute, settingsTitle, settingsIcon)
        composerImpl.b0(-600575667)
        // Settings selection is matched against the literal "/settings", not against
        // settingsRoute's path, so the two must stay equal for the entry to highlight.
        val settingsSelected = currentRoute == "/settings"
        if (settingsSelected && !isNavigating.value) {
            selectedDestination.value = settingsRoute
        }
        var settingsRequester = focusRequesters[settingsRoute]
        if (settingsRequester == null) {
            settingsRequester = androidx.compose.ui.focus.w_2()
            focusRequesters[settingsRoute] = settingsRequester
        }
        val settingsFocusRequester = settingsRequester as androidx.compose.ui.focus.w_2
        composerImpl.b0(5004770)
        // The focus lambda captures settingsSelected, so it is rebuilt whenever selection flips.
        val selectedChanged = composerImpl.g(settingsSelected)
        var cachedFocusLambda = composerImpl.P()
        if (selectedChanged || cachedFocusLambda === empty) {
            cachedFocusLambda = SelectionFocusLambda(settingsSelected, 0)
            composerImpl.m0(cachedFocusLambda)
        }
        val settingsFocus = cachedFocusLambda as (Any?) -> Unit
        composerImpl.p(false)
        // The focus lambda is applied before the requester is attached, unlike the route entries,
        // which only attach a requester.
        val settingsModifier = androidx.compose.ui.focus.c_2.k(
            androidx.compose.ui.focus.c_2.i(modifier, settingsFocus), settingsFocusRequester)
        val settingsColors = L_2.a(k2.c_2.a().j, k2.c_2.a().j, composerImpl, 65529)
        composerImpl.b0(-1746271574)
        val settingsClickInvalid =
            composerImpl.h(navController) or composerImpl.f(settingsItem) or composerImpl.h(drawerState)
        var cachedSettingsClick = composerImpl.P()
        if (settingsClickInvalid || cachedSettingsClick === empty) {
            cachedSettingsClick = NavItemClickAction(navController, settingsItem, drawerState, 1)
            composerImpl.m0(cachedSettingsClick)
        }
        val onSettingsClick = cachedSettingsClick as () -> Unit
        composerImpl.p(false)
        androidx.tv.material3.g_2.h(drawerScope, settingsSelected, onSettingsClick,
            Q.g_2.d(247900276, NavItemContent(settingsItem, 2), composerImpl), settingsModifier, false, null, null,
            null, 0.0f, null, settingsColors, null, null, null, null,
            Q.g_2.d(1498344910, NavItemContent(settingsItem, 3), composerImpl), composerImpl,
            (changed and 0xe) or 0xc00, 1572864, 31728)
        // This closes the group opened before the settings entry. The p(true) call after it closes
        // the node started at f0.
        composerImpl.p(false)
        composerImpl.p(true)
    }

}
