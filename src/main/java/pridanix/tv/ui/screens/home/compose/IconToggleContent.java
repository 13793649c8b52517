package pridanix.tv.ui.screens.home.compose;

import androidx.compose.runtime.k_2;

import com.dordarix.vpn.ui.component.ConnectionComponentsKt;
import com.dordarix.vpn.ui.component.IconType;

/**
 * Variant 0 calls HomeScreenKt.IconToggle and variant 1 calls
 * ConnectionComponentsKt.ConnectionIconToggle. The content and icon fields are loosely typed so
 * both variants can share them, and the casts in d hold only for the constructor that set variant.
 */
public final class IconToggleContent implements k8.e_2 {
    public final int variant;
    public final int flags;
    public final X7.b_2 content;
    public final boolean selected;
    public final boolean enabled;
    public final Object icon;

    public IconToggleContent(boolean selected, boolean enabled, k8.a_2 content, androidx.compose.ui.o_2 modifier, int flags) {
        this.variant = 0;
        this.selected = selected;
        this.enabled = enabled;
        this.content = content;
        // In variant 0 the icon field holds the modifier, not an icon.
        this.icon = modifier;
        this.flags = flags;
    }

    public IconToggleContent(k8.c_2 content, boolean selected, boolean enabled, IconType icon, int flags) {
        this.variant = 1;
        this.content = content;
        this.selected = selected;
        this.enabled = enabled;
        this.icon = icon;
        this.flags = flags;
    }

    @Override
    public final Object d(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                k_2 composer = (k_2) composerObj;
                ((Integer) changedObj).getClass();
                // Bit 0 is forced on before conversion, so for example flags 6 becomes 7.
                int changedFlags = androidx.compose.runtime.q_2.M(flags | 1);
                k8.a_2 content = (k8.a_2) this.content;
                androidx.compose.ui.o_2 icon = (androidx.compose.ui.o_2) this.icon;
                HomeScreenKt.IconToggle(selected, enabled, content, icon, composer, changedFlags);
                return X7.h_2.a;
            default:
                k_2 composer_1 = (k_2) composerObj;
                ((Integer) changedObj).getClass();
                int changedFlags_1 = androidx.compose.runtime.q_2.M(flags | 1);
                boolean selected = this.selected;
                boolean enabled = this.enabled;
                ConnectionComponentsKt.ConnectionIconToggle((k8.c_2) this.content, selected, enabled, (IconType) this.icon, composer_1, changedFlags_1);
                return X7.h_2.a;
        }
    }
}
