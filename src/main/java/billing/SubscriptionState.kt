package billing

/** The plans offered for purchase, the one selected by default, and whether billing is loading. */
data class SubscriptionState(
    val plans: List<ActivityLauncher>,
    val current: ActivityLauncher?,
    val selectedProductId: String,
    val isLoading: Boolean,
)
