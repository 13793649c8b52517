package com.dordarix.externalupdate.data.update

/**
 * The system installer was started.
 */
object InstallLaunched : UpdateResult
