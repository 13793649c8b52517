package app.update

/**
 * One-shot UI event of the external update flow, emitted on ExternalUpdateManager.events.
 */
abstract class UpdateEvent
