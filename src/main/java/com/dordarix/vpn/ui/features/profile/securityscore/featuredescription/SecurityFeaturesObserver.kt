package com.dordarix.vpn.ui.features.profile.securityscore.featuredescription

/**
 * Observes security feature changes.
 *
 * Called from:
 * [SecurityFeatureDescriptionViewModel.observeSecurityFeatures].
 *
 * Returns:
 * Unit. Each change is passed to the feature-description collector.
 */
internal class SecurityFeaturesObserver(
    private val viewModel: SecurityFeatureDescriptionViewModel,
) {
    suspend operator fun invoke() {
        // collect suspends until the change flow ends or the calling coroutine is cancelled.
        viewModel.securityScoreUseCase.repository.preferencesManager.observeSecurityFeaturesChanges().collect(
            FeatureDescriptionEventCollector(viewModel, 1),
        )
    }
}
