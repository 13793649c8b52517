/*
 * When invoked with no arguments, hands the current list to the view model, marks the screen as
 * loading, and then launches a coroutine built by excludedAppsBackPressBlock in the captured
 * scope. The same isLoading state is shared between this action and the launched block.
 */
package pridanix.tv.ui.screens.splittunneling;

import androidx.activity.OnBackPressedDispatcherOwner;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps.ExcludedAppsViewModel;

import kotlin.Unit;

import functions.ActionFunction;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class RefreshExcludedAppsAction implements ActionFunction {
    public final ExcludedAppsViewModel $viewModel;
    public final SnapshotStateList $listState;
    public final CoroutineScope $scope;
    public final MutableState $isLoading;
    public final OnBackPressedDispatcherOwner $lifecycleRef;

    public RefreshExcludedAppsAction(final ExcludedAppsViewModel $viewModel, final SnapshotStateList $listState, final CoroutineScope $scope,
            final MutableState $isLoading, final OnBackPressedDispatcherOwner $lifecycleRef) {
        this.$viewModel = $viewModel;
        this.$listState = $listState;
        this.$scope = $scope;
        this.$isLoading = $isLoading;
        this.$lifecycleRef = $lifecycleRef;
    }

    @Override
    public final Object invoke() {
        // The view model receives the list before isLoading is set, so it gets the list as it
        // stands when the action runs.
        this.$viewModel.handleOnBackClicked(this.$listState);
        final MutableState $isLoading = this.$isLoading;
        // Set before the launch so the loading state is already true before the block starts.
        $isLoading.setValue(Boolean.TRUE);
        final kotlin.jvm.functions.Function2 block = ExcludedAppsTvScreenKt.excludedAppsBackPressBlock(
                this.$lifecycleRef, $isLoading);
        // The returned Job is not kept, so this action cannot cancel the work, which is cancelled
        // only together with the scope.
        BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        return Unit.INSTANCE;
    }
}
