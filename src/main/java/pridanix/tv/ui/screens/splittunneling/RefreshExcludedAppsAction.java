package pridanix.tv.ui.screens.splittunneling;

import app.activity.LifecycleOwnerRef;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.p_2;

import com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps.ExcludedAppsViewModel;

import kotlin.Unit;

import functions.ActionFunction;

import kotlinx.coroutines.v_2;
import kotlinx.coroutines.x_2;

public final class RefreshExcludedAppsAction implements ActionFunction {
    public final ExcludedAppsViewModel $viewModel;
    public final p_2 $listState;
    public final v_2 $scope;
    public final MutableState $isLoading;
    public final LifecycleOwnerRef $lifecycleRef;

    public RefreshExcludedAppsAction(final ExcludedAppsViewModel $viewModel, final p_2 $listState, final v_2 $scope,
            final MutableState $isLoading, final LifecycleOwnerRef $lifecycleRef) {
        this.$viewModel = $viewModel;
        this.$listState = $listState;
        this.$scope = $scope;
        this.$isLoading = $isLoading;
        this.$lifecycleRef = $lifecycleRef;
    }

    @Override
    public final Object invoke() {
        // The view model receives $listState first.
        this.$viewModel.handleOnBackClicked(this.$listState);
        final MutableState $isLoading = this.$isLoading;
        // The flag is raised before the block is launched on $scope, so it already reads true when
        // the block starts.
        $isLoading.setValue(Boolean.TRUE);
        // The block gets the same $isLoading holder that was just set.
        final ExcludeAppsTvScreenKt$ExcludedAppsTvScreen$1$1$1 block = new ExcludeAppsTvScreenKt$ExcludedAppsTvScreen$1$1$1(
                this.$lifecycleRef, $isLoading, null);
        x_2.x(this.$scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
