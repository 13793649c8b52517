package com.dordarix.externalupdate.domain.model

/**
 * The use case hands the repository's UpdateInfo on unchanged.
 */
typealias ExternalUpdateInfo = UpdateInfo
