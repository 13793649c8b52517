/*
 * Captures every argument of one ConnectionHeader call so that a composer can replay it later. The
 * constructor stores the values, and invoke passes them back together with the composer received
 * at call time. The three trailing ints hold change and default masks; invoke forces the low bit
 * of changed and refreshes both change masks with updateChangedFlags before the call. The action
 * and content fields are cast to Kotlin Function0 and Function2 at call time, so they must be
 * instances of those types or the call throws ClassCastException.
 */
package ui.content;

import androidx.compose.ui.text.TextStyle;
import functions.ActionFunction;
import functions.ComposableFunction;
import kotlin.Unit;
import header.ConnectionHeaderKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.dordarix.vpn.ui.model.ConnectionState;

public final class ConnectionScreenContent implements ComposableFunction {
    public final String title;
    public final String subtitle;
    public final String description;
    public final ImageVector icon;
    public final ActionFunction onPrimaryClick;
    public final ActionFunction onSecondaryClick;
    public final Modifier modifier;
    public final ActionFunction onDismiss;
    public final ComposableFunction content;
    public final long containerColor;
    public final long contentColor;
    public final TextStyle textStyle;
    public final long borderColor;
    public final long iconTint;
    public final float elevation;
    public final ConnectionState state;
    public final boolean enabled;
    public final boolean loading;
    public final boolean visible;
    public final boolean expanded;
    public final boolean selected;
    public final ImageVector trailingIcon;
    /**
     * changed and changed1 are the caller's change masks, kept exactly as received and adjusted
     * only inside invoke.
     */
    public final int changed;
    public final int changed1;
    /**
     * defaultMask is forwarded unchanged, so ConnectionHeader sees the same default-argument bits
     * on every replay.
     */
    public final int defaultMask;

    /**
     * Stores each value as given, without checks, so null arguments pass straight through to
     * ConnectionHeader.
     */
    public ConnectionScreenContent(String title, String subtitle, String description, ImageVector icon, ActionFunction onPrimaryClick, ActionFunction onSecondaryClick, Modifier modifier, ActionFunction onDismiss, ComposableFunction content, long containerColor, long contentColor, TextStyle textStyle, long borderColor, long iconTint, float elevation, ConnectionState state, boolean enabled, boolean loading, boolean visible, boolean expanded, boolean selected, ImageVector trailingIcon, int changed, int changed1, int defaultMask) {
        super();
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.icon = icon;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.content = content;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.textStyle = textStyle;
        this.borderColor = borderColor;
        this.iconTint = iconTint;
        this.elevation = elevation;
        this.state = state;
        this.enabled = enabled;
        this.loading = loading;
        this.visible = visible;
        this.expanded = expanded;
        this.selected = selected;
        this.trailingIcon = trailingIcon;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ImageVector imageVector = this.trailingIcon;
        ConnectionHeaderKt.ConnectionHeader(this.title, this.subtitle, this.description, this.icon, (kotlin.jvm.functions.Function0) this.onPrimaryClick, (kotlin.jvm.functions.Function0) this.onSecondaryClick, this.modifier, (kotlin.jvm.functions.Function0) this.onDismiss, (kotlin.jvm.functions.Function2) this.content, this.containerColor, this.contentColor, this.textStyle, this.borderColor, this.iconTint, this.elevation, this.state, this.enabled, this.loading, this.visible, this.expanded, this.selected, imageVector, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaultMask);
        return Unit.INSTANCE;
    }
}
