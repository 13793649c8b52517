package com.dordarix.externalupdate.data.update

/**
 * The user was sent to allow installs from this app; nothing was installed.
 */
object InstallPermissionRequired : UpdateResult
