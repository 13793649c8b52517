package pridanix.tv.ui;

import app.activity.k_2;

import com.dordarix.vpn.data.preferences.ConnectionPreferencesManager;
import com.dordarix.vpn.ui.AppContainer;
import com.dordarix.vpn.ui.ViewModelBindings;
import com.dordarix.vpn.ui.common.VpnUiStateHolder;
import com.dordarix.vpn.ui.main.MainActivity;
import com.dordarix.vpn.ui.main.MainActivity_GeneratedInjector;

import h.j;

import update.InAppUpdateManager;

/**
 * Kind 0 injects a TvActivity and kind 1 a MainActivity. Any other kind treats host as j and sets
 * up its delegate.
 */
public final class ActivityInjector implements d.b_2 {

    public final int kind;
    public final k_2 host;

    public ActivityInjector(k_2 host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void a(k_2 source) {
        switch (kind) {
            case 0: {
                TvActivity activity = (TvActivity) host;
                // The injected flag makes injection run at most once per activity, even if this
                // callback fires again.
                if (!activity.injected) {
                    activity.injected = true;
                    ((ActivityComponent) activity.generatedComponent()).getClass();
                }
                break;
            }
            case 1: {
                MainActivity activity = (MainActivity) host;
                if (!activity.injected) {
                    activity.injected = true;
                    // The host must be a MainActivity whose generated component is an
                    // AppContainer, or the casts throw ClassCastException.
                    ViewModelBindings appContainer = ((AppContainer) (MainActivity_GeneratedInjector) activity.generatedComponent()).bindings;

                    // Each get() result is cast to the type of the field it fills.
                    activity.vpnUiStateHolder = (VpnUiStateHolder) appContainer.serverListProvider.get();
                    activity.connectionPreferences = (ConnectionPreferencesManager) appContainer.vpnPreferences.get();
                    activity.inAppUpdateManager = (InAppUpdateManager) appContainer.settingsProvider.get();
                }
                break;
            }
            default: {
                // The delegate's a() runs first, then the "androidx:appcompat" saved-state entry
                // is read, then d().
                h.n_2 delegate = ((j) host).getDelegate();
                delegate.a();
                ((j) host).getSavedStateRegistry().a("androidx:appcompat");
                delegate.d();
                break;
            }
        }
    }
}
