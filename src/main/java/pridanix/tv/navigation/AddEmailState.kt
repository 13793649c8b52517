/*
 * Supplies the content of a TV navigation drawer: invoke emits one column layout node holding a
 * logo, a gap, one NavigationDrawerItem per entry in navItems, a flexible spacer and a settings
 * item. Lambdas for drawing, focus, keys and clicks are kept in the composer's slots and rebuilt
 * only when the objects they capture change. While composing, it writes selectedDestination for
 * the entry matching currentRoute and fills the shared focusRequesters map, so callers holding
 * that map can move focus to a route's item. Every startReplaceGroup is matched by an
 * endReplaceGroup, and the children sit between startReusableNode and endNode.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package pridanix.tv.navigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.MutableState as Z_2
import androidx.compose.runtime.Composer as k_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor as U_2
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController as w_2
import androidx.tv.material3.DrawerValue
import androidx.tv.material3.NavigationDrawerItem
import androidx.tv.material3.NavigationDrawerItemDefaults as L_2
import androidx.tv.material3.NavigationDrawerScope as P_2
import androidx.tv.material3.DrawerState as z_2
import app.support.callComposable
import app.support.lambdaOfAnyArity
import app.ui.compose3.ComposeSupportNodes
import com.dordarix.vpn.ui.util.padding
import com.dordarix.vpn.ui.util.updaterInit
import com.dordarix.vpn.ui.util.updaterReconcile
import com.dordarix.vpn.ui.util.updaterSet
import pridanix.tv.R
import ui.compose.DarkPalette

/**
 * Its invoke takes the drawer scope and drawer value plus a composer and an Int of change flags.
 * selectedDestination and focusRequesters belong to the caller and are written here, so the same
 * state object and map must be passed on each composition for selection and requesters to persist.
 */
class AddEmailState(val drawerState      : z_2,
                    val navController    : w_2,
                    val selectedDestination: Z_2<Route?>,
                    val isNavigating     : Z_2<Boolean>,
                    val navItems         : List<NavItemInfo>,
                    val currentRoute     : String?,
                    val focusRequesters  : MutableMap<Route, FocusRequester>)

: Function4<P_2, DrawerValue, k_2?, Int, Unit> {
    /**
     * Emits everything in a fixed order: remembered modifiers for the column, the column node, the
     * logo, the route entries, a weighted spacer and the settings entry. The composer argument
     * must be non-null. The order of groups must stay the same on every call, because remembered
     * values are found by their position in the composer's slots.
     */
    override operator fun invoke(
        drawerScope: P_2,
        value: DrawerValue,
        composer: k_2?,
        changed: Int
    ) {
        val modifier = Modifier
        // The cast throws if composer is null.
        val composerImpl = composer as Composer
        // Each replace group reuses the value remembered on earlier calls and builds it only when
        // nothing is stored yet, which is when rememberedValue() returns the sentinel "empty".
        composerImpl.startReplaceGroup(1849434622)
        var cachedDraw = composerImpl.rememberedValue()
        val empty = Composer.Empty
        if (cachedDraw === empty) {
            cachedDraw = DrawerBlock(19)
            composerImpl.updateRememberedValue(cachedDraw)
        }
        val drawBlock = cachedDraw as (Any?) -> Unit
        composerImpl.endReplaceGroup()
        // fillMaxHeight makes the column take the full height the drawer gives it, which the
        // weighted spacer further down relies on.
        val columnBase = modifier.drawBehind(drawBlock).then(Modifier.fillMaxHeight())
        // The same 12f is handed to the padding helper twice: here for the whole column and again
        // below for the logo.
        val padding = 12f
        // mergeDescendants is false, so each drawer item keeps its own semantics node. focusable
        // lets the column itself hold focus.
        val focusableColumn = padding(columnBase, padding).semantics(false, DrawerSemantics(0))
            .focusable()
        composerImpl.startReplaceGroup(1849434622)
        var cachedFocus = composerImpl.rememberedValue()
        if (cachedFocus === empty) {
            cachedFocus = DrawerBlock(20)
            composerImpl.updateRememberedValue(cachedFocus)
        }
        val focusBlock = cachedFocus as (Any?) -> Unit
        composerImpl.endReplaceGroup()
        val focusColumn = focusableColumn.focusProperties(focusBlock)
        composerImpl.startReplaceGroup(-1224400529)
        // The handler is rebuilt only when drawerState or navController is a different instance; a
        // new selectedDestination or isNavigating object alone keeps the old one. `or` evaluates
        // both checks, so each records its current value every time, whereas || would skip the
        // second check after the first reports a change.
        val handlerInvalid = composerImpl.changedInstance(drawerState) or composerImpl.changedInstance(navController)
        var cachedHandler = composerImpl.rememberedValue()
        if (handlerInvalid || cachedHandler === empty) {
            cachedHandler = BackKeyHandler(drawerState, navController, selectedDestination, isNavigating)
            composerImpl.updateRememberedValue(cachedHandler)
        }
        val handler = cachedHandler as (androidx.compose.ui.input.key.KeyEvent) -> Boolean
        composerImpl.endReplaceGroup()
        val columnModifier = focusColumn.onKeyEvent(handler)
        val alignment = Alignment.Start
        // Children are stacked top to bottom, start-aligned, with 10 dp between neighbours.
        // Spacers count as children, so from the logo to the first item the gap is 10 + 32 + 10 =
        // 52 dp, before the logo's own padding.
        val measurePolicy = ComposeSupportNodes.columnMeasurePolicy(Arrangement.spacedBy(10f.dp), alignment, composerImpl, 54)
        // compositeKeyHashCode is a Long. Long.hashCode folds it to an Int by xoring its upper and
        // lower 32 bits, so 0x100000002 becomes 1 xor 2 = 3.
        val compositeKeyHash = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val localMap = composerImpl.currentCompositionLocalMap
        // materialize resolves the modifier chain against this composer before it is set on the
        // node, so modifiers that need composition are expanded here.
        val materialized = composerImpl.materialize(columnModifier)
        val nodeConstructor = ComposeUiNode.Constructor
        // A new layout node is created only while inserting. Otherwise the existing node is reused,
        // and the setters below update its measure policy, locals, key hash and modifier.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        updaterSet(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        updaterSet(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        updaterInit(composerImpl, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        updaterReconcile(composerImpl, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        updaterSet(composerImpl, materialized, ComposeUiNode.SetModifier)

        // App logo at the top of the drawer
        val logoPainter = callComposable(composerImpl) { painterResource(R.drawable.ic_launcher_foreground) }
        val logoDescription = callComposable(composerImpl) { stringResource(R.string.app_logo_content_description) }
        // The logo's chain starts again from the bare Modifier, not from the column's chain, and
        // ends with a 48 dp square size.
        val logoSize = padding(modifier, 0.0f, padding, 1).size(48f.dp)
        composerImpl.startReplaceGroup(1849434622)
        var cachedLayer = composerImpl.rememberedValue()
        if (cachedLayer === empty) {
            cachedLayer = DrawerBlock(21)
            composerImpl.updateRememberedValue(cachedLayer)
        }
        val layerBlock = cachedLayer as (Any?) -> Unit
        composerImpl.endReplaceGroup()
        val logoModifier = logoSize.graphicsLayer(layerBlock)
        val contentScale = ContentScale.Fit
        // Fit scales the painter to fit inside the 48 dp box while keeping its aspect ratio. Alpha
        // 1 and a null colour filter draw it unchanged.
        callComposable(composerImpl) { Image(logoPainter, logoDescription, logoModifier, Alignment.Center,
            contentScale, 1.0f, null) }
        ComposeSupportNodes.spacer(composerImpl, modifier.height(32f.dp))

        // One drawer entry per route
        composerImpl.startReplaceGroup(-600632334)
        // Entries appear in navItems order. With an empty list the group is still opened and
        // closed, and no items are emitted.
        val iterator = navItems.iterator()
        while (iterator.hasNext()) {
            val navItem = iterator.next()
            // An item is selected only when its path equals currentRoute exactly. For example, a
            // currentRoute of "/home" selects only an item whose path is "/home".
            val selected = currentRoute == navItem.navigationItem.path
            val itemRoute = navItem.navigationItem
            // selectedDestination is written only while isNavigating is false, so during a
            // navigation any value set elsewhere is left alone. When several items match, the last
            // one in the list wins, and the settings check below can overwrite it again.
            if (selected && !isNavigating.value) {
                selectedDestination.value = itemRoute
            }
            // Requesters are created once per Route and kept in the caller's map, so
            // recompositions reuse the same FocusRequester. Two items with the same route would
            // share one requester.
            var requester = focusRequesters[itemRoute]
            if (requester == null) {
                val newRequester = FocusRequester()
                focusRequesters[itemRoute] = newRequester
                requester = newRequester
            }
            val itemModifier = modifier.focusRequester(requester)
            // contentColor and inactiveContentColor both get DarkPalette.tertiary. All other
            // colours keep their defaults.
            val colors = callComposable(composerImpl) { L_2.colors(contentColor = DarkPalette.tertiary, inactiveContentColor = DarkPalette.tertiary) }
            composerImpl.startReplaceGroup(-1746271574)
            // Every item reuses the same group key, so slots are matched by position. If navItems
            // is reordered, changed(navItem), which compares by equals, rebuilds the click action
            // for whichever item now sits at that position. navController and drawerState are
            // compared by identity.
            val clickInvalid = composerImpl.changedInstance(navController) or composerImpl.changed(navItem) or composerImpl.changedInstance(drawerState)
            var cachedClick = composerImpl.rememberedValue()
            if (clickInvalid || cachedClick === empty) {
                cachedClick = NavItemClickAction(navController, navItem, drawerState, 0)
                composerImpl.updateRememberedValue(cachedClick)
            }
            val onClick = cachedClick as () -> Unit
            composerImpl.endReplaceGroup()
            // The leading icon and label come from NavItemContent variants 0 and 1. Each is
            // remembered under a fixed key, so the same lambda objects survive recomposition.
            val leading = ComposeSupportNodes.rememberComposableLambda(-2048953725, NavItemContent(navItem, 0), composerImpl)
            val label = ComposeSupportNodes.rememberComposableLambda(498170589, NavItemContent(navItem, 1), composerImpl)
            callComposable(composerImpl) { drawerScope.NavigationDrawerItem(selected, onClick,
                lambdaOfAnyArity(leading), itemModifier,
                colors,
                lambdaOfAnyArity(label)) }
        }
        composerImpl.endReplaceGroup()
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        // With weight 1 and fill true, this spacer takes all column height left after the other
        // children, which pushes the settings entry to the bottom of the full-height column.
        ComposeSupportNodes.spacer(composerImpl, with(ComposeSupportNodes.columnScope()) { Modifier.weight(1.0f, true) })

        // Settings entry, pinned below the route entries
        val settingsRoute = SettingsRoute.SETTINGS
        val settingsTitle = callComposable(composerImpl) { stringResource(R.string.settings) }
        // The settings icon is built once and stored in CachedIcons.settings. Every later call, including from
        // other instances, reuses that stored vector instead of rebuilding the path.
        var settingsIcon = CachedIcons.settings
        if (settingsIcon == null) {
            // The icon is 24 dp by 24 dp on a 24 by 24 viewport, so one path unit equals one dp.
            val builder = ImageVector.Builder("Filled.Settings",
                24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
            val fillColor = Color.Black
            val fill = U_2(fillColor)
            val path = PathBuilder()
            path.moveTo(19.14f, 12.94f)
            path.curveToRelative(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f)
            path.curveToRelative(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f)
            path.lineToRelative(2.03f, -1.58f)
            path.curveToRelative(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f)
            path.lineToRelative(-1.92f, -3.32f)
            path.curveToRelative(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f)
            path.lineToRelative(-2.39f, 0.96f)
            path.curveToRelative(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f)
            path.lineTo(14.4f, 2.81f)
            path.curveToRelative(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f)
            path.horizontalLineToRelative(-3.84f)
            path.curveToRelative(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f)
            path.lineTo(9.25f, 5.35f)
            path.curveTo(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f)
            path.lineTo(5.24f, 5.33f)
            path.curveToRelative(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f)
            path.lineTo(2.74f, 8.87f)
            path.curveTo(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f)
            path.lineToRelative(2.03f, 1.58f)
            path.curveTo(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f)
            path.reflectiveCurveToRelative(0.02f, 0.64f, 0.07f, 0.94f)
            path.lineToRelative(-2.03f, 1.58f)
            path.curveToRelative(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f)
            path.lineToRelative(1.92f, 3.32f)
            path.curveToRelative(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f)
            path.lineToRelative(2.39f, -0.96f)
            path.curveToRelative(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f)
            path.lineToRelative(0.36f, 2.54f)
            path.curveToRelative(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f)
            path.horizontalLineToRelative(3.84f)
            path.curveToRelative(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f)
            path.lineToRelative(0.36f, -2.54f)
            path.curveToRelative(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f)
            path.lineToRelative(2.39f, 0.96f)
            path.curveToRelative(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f)
            path.lineToRelative(1.92f, -3.32f)
            path.curveToRelative(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f)
            path.lineTo(19.14f, 12.94f)
            path.close()
            path.moveTo(12.0f, 15.6f)
            path.curveToRelative(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f)
            path.reflectiveCurveToRelative(1.62f, -3.6f, 3.6f, -3.6f)
            path.reflectiveCurveToRelative(3.6f, 1.62f, 3.6f, 3.6f)
            path.reflectiveCurveTo(13.98f, 15.6f, 12.0f, 15.6f)
            path.close()
            // Both closed subpaths go into one path filled with solid black.
            builder.addPath(path.nodes, fill = fill)
            settingsIcon = builder.build()
            CachedIcons.settings = settingsIcon
        }
        // A new NavItemInfo is made on every call, so the changed(settingsItem) check below
        // compares it with the stored one by equals, not by identity.
        val settingsItem = NavItemInfo(settingsRoute, settingsTitle, settingsIcon)
        composerImpl.startReplaceGroup(-600575667)
        // Settings is matched against the literal "/settings" rather than a path field. For
        // example, currentRoute "/settings" with isNavigating false sets selectedDestination to
        // SettingsRoute.SETTINGS, replacing any value the loop set.
        val settingsSelected = currentRoute == "/settings"
        if (settingsSelected && !isNavigating.value) {
            selectedDestination.value = settingsRoute
        }
        // Follows the same shared-map, once-per-route rule as the route entries.
        var settingsRequester = focusRequesters[settingsRoute]
        if (settingsRequester == null) {
            settingsRequester = FocusRequester()
            focusRequesters[settingsRoute] = settingsRequester
        }
        val settingsFocusRequester = settingsRequester
        composerImpl.startReplaceGroup(5004770)
        // The focus-properties lambda captures settingsSelected, so it is rebuilt whenever that
        // flag flips, for example when currentRoute moves from another route to "/settings". While
        // the flag stays the same, the stored lambda is reused.
        val selectedChanged = composerImpl.changed(settingsSelected)
        var cachedFocusLambda = composerImpl.rememberedValue()
        if (selectedChanged || cachedFocusLambda === empty) {
            cachedFocusLambda = SelectionFocusLambda(settingsSelected, 0)
            composerImpl.updateRememberedValue(cachedFocusLambda)
        }
        val settingsFocus = cachedFocusLambda as (Any?) -> Unit
        composerImpl.endReplaceGroup()
        val settingsModifier = modifier.focusProperties(settingsFocus).focusRequester(
            settingsFocusRequester)
        val settingsColors = callComposable(composerImpl) { L_2.colors(contentColor = DarkPalette.tertiary, inactiveContentColor = DarkPalette.tertiary) }
        composerImpl.startReplaceGroup(-1746271574)
        val settingsClickInvalid =
            composerImpl.changedInstance(navController) or composerImpl.changed(settingsItem) or composerImpl.changedInstance(drawerState)
        var cachedSettingsClick = composerImpl.rememberedValue()
        if (settingsClickInvalid || cachedSettingsClick === empty) {
            // This is variant 1 of NavItemClickAction; the route entries use variant 0.
            cachedSettingsClick = NavItemClickAction(navController, settingsItem, drawerState, 1)
            composerImpl.updateRememberedValue(cachedSettingsClick)
        }
        val onSettingsClick = cachedSettingsClick as () -> Unit
        composerImpl.endReplaceGroup()
        // Settings uses NavItemContent variants 2 and 3 under their own keys.
        val settingsLeading = ComposeSupportNodes.rememberComposableLambda(247900276, NavItemContent(settingsItem, 2), composerImpl)
        val settingsLabel = ComposeSupportNodes.rememberComposableLambda(1498344910, NavItemContent(settingsItem, 3), composerImpl)
        callComposable(composerImpl) { drawerScope.NavigationDrawerItem(settingsSelected, onSettingsClick,
            lambdaOfAnyArity(settingsLeading), settingsModifier,
            settingsColors,
            lambdaOfAnyArity(settingsLabel)) }
        // This closes the group opened before the settings entry. The p(true) call after it closes
        // the node started at startReusableNode.
        composerImpl.endReplaceGroup()
        // Closes the column node opened by startReusableNode, so every child emitted since then
        // belongs to it.
        composerImpl.endNode()
    }

}
