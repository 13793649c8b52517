/*
 * Wraps a call to one of two composables as a restartable function of a Composer and flags. Each
 * time the scope is invoked, it replays the arguments captured by the constructor.
 */
package pridanix.tv.ui.screens.home.compose;

import androidx.compose.runtime.Composer;

import com.dordarix.vpn.ui.component.ConnectionComponentsKt;
import com.dordarix.vpn.ui.component.IconType;

/**
 * Variant 0 calls HomeScreenKt.ConnectButton and variant 1 calls
 * ConnectionComponentsKt.ConnectionIconToggle. The content and icon fields are loosely typed so
 * both variants can share them, and the casts in d hold only for the constructor that set variant.
 */
public final class IconToggleContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final int flags;
    public final kotlin.Function content;
    public final boolean selected;
    public final boolean enabled;
    public final Object icon;

    /**
     * Sets variant 0 and keeps the Modifier in icon, which invoke casts back to Modifier.
     */
    public IconToggleContent(boolean selected, boolean enabled, kotlin.jvm.functions.Function0 content, androidx.compose.ui.Modifier modifier, int flags) {
        this.variant = 0;
        this.selected = selected;
        this.enabled = enabled;
        this.content = content;
        this.icon = modifier;
        this.flags = flags;
    }

    /**
     * Sets variant 1. content must be a Function1 because invoke casts it to one.
     */
    public IconToggleContent(kotlin.jvm.functions.Function1 content, boolean selected, boolean enabled, IconType icon, int flags) {
        this.variant = 1;
        this.content = content;
        this.selected = selected;
        this.enabled = enabled;
        this.icon = icon;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changedObj).getClass();
                // OR-ing in bit 1 marks the call as forced before updateChangedFlags adjusts the
                // stored flags, so the callee recomposes instead of skipping.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                kotlin.jvm.functions.Function0 content = (kotlin.jvm.functions.Function0) this.content;
                androidx.compose.ui.Modifier icon = (androidx.compose.ui.Modifier) this.icon;
                HomeScreenKt.ConnectButton(selected, enabled, content, icon, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer_1 = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Same forced-flag step as variant 0, applied to the flags given to the IconType
                // constructor.
                int changedFlags_1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                boolean selected = this.selected;
                boolean enabled = this.enabled;
                ConnectionComponentsKt.ConnectionIconToggle((kotlin.jvm.functions.Function1) this.content, selected, enabled, (IconType) this.icon, composer_1, changedFlags_1);
                return kotlin.Unit.INSTANCE;
        }
    }
}
