package app.update

/**
 * State of the external update flow, held by ExternalUpdateManager.state.
 */
abstract class UpdateState
