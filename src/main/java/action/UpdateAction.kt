package action

/**
 * A user action handed to InAppUpdateManager.handleAction.
 */
interface UpdateAction
