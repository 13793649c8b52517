/*
 * Injection and setup callback registered as an OnContextAvailableListener, so it runs once the
 * host activity has a Context. The kind chosen at construction selects the host type. Kind 0
 * injects a TvActivity, kind 1 fills a MainActivity's fields from the application's AppContainer,
 * and any other value prepares the AppCompat delegate. Kinds 0 and 1 check and set the host's
 * injected flag first, so a repeated callback does no second injection.
 */
package pridanix.tv.ui;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.dordarix.vpn.data.preferences.ConnectionPreferencesManager;
import com.dordarix.vpn.ui.AppContainer;
import com.dordarix.vpn.ui.common.VpnUiStateHolder;
import com.dordarix.vpn.ui.main.MainActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import update.InAppUpdateManager;

public final class ActivityInjector implements OnContextAvailableListener {

    public final int kind;
    public final ComponentActivity host;

    public ActivityInjector(ComponentActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context source) {
        switch (kind) {
            case 0: {
                TvActivity activity = (TvActivity) host;
                if (!activity.injected) {
                    // The cast to ActivityComponent is only checked through getClass(). It throws
                    // ClassCastException if the generated component is another type, and no field
                    // is assigned.
                    activity.injected = true;
                    ((ActivityComponent) activity.generatedComponent()).getClass();
                }
                break;
            }
            case 1: {
                MainActivity activity = (MainActivity) host;
                if (!activity.injected) {
                    activity.injected = true;
                    // The host must be a MainActivity whose application's component is the
                    // AppContainer, or the casts throw ClassCastException.
                    AppContainer appContainer = (AppContainer) ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent();

                    // Each field takes the current value of one AppContainer provider, cast to
                    // that field's type. The call fails with ClassCastException if the provider
                    // yields another type.
                    activity.vpnUiStateHolder = (VpnUiStateHolder) appContainer.serverListProvider.get();
                    activity.connectionPreferencesManager = (ConnectionPreferencesManager) appContainer.vpnPreferences.get();
                    activity.inAppUpdateManager = (InAppUpdateManager) appContainer.settingsProvider.get();
                }
                break;
            }
            default: {
                // The delegate's view factory is installed first, then the "androidx:appcompat"
                // saved-state entry is read and handed to the delegate's onCreate.
                AppCompatDelegate delegate = ((AppCompatActivity) host).getDelegate();
                delegate.installViewFactory();
                delegate.onCreate(((AppCompatActivity) host).getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                break;
            }
        }
    }
}
