package common

import action.UpdateAction

/**
 * Base of the update actions that carry a kind code (InstallApk uses 0).
 */
abstract class BaseEvent(val kind: Int) : UpdateAction
