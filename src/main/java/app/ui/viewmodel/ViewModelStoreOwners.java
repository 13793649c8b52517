package app.ui.viewmodel;

import android.view.View;

import androidx.compose.runtime.A_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;
import androidx.compose.ui.platform.G;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.t_2;

import com.chuckerteam.chucker.internal.ui.transaction.i;

public abstract class ViewModelStoreOwners {

    public static final A_2 LocalViewModelStoreOwner = new A_2(new i(5));

    public static e0_2 currentViewModelStoreOwner(k_2 composer) {
        e0_2 owner = (e0_2) ((p_2) composer).j(LocalViewModelStoreOwner);
        // With no owner from LocalViewModelStoreOwner, the owner comes from t_2.e applied to the
        // View read from G.f.
        if (owner == null) {
            p_2 groupComposer = (p_2) composer;
            groupComposer.b0(1260197609);
            p_2 composerImpl = (p_2) composer;
            owner = t_2.e((View) composerImpl.j(G.f));
            composerImpl.p(false);
        } else {
            ((p_2) composer).b0(1260196493);
            ((p_2) composer).p(false);
        }
        return owner;
    }

}
