package platform;

import android.app.ActivityOptions;

/**
 * The API 34 part of the options a custom tab is started with, as CustomTabsIntent sets them:
 * the browser is not told the identity of the app that launched it (share identity off, the
 * CustomTabsIntent default).
 */
public final class ActivityOptionsHelper {
    private ActivityOptionsHelper() {
    }

    /** Call only on API 34 (UPSIDE_DOWN_CAKE) or later. */
    public static void applyApi34Options(ActivityOptions options) {
        options.setShareIdentityEnabled(false);
    }
}
