package migrations

import androidx.room.migration.Migration

/**
 * The schema migrations of vpn_database, oldest first. The database is at version 1, so no
 * migration exists yet; a version bump adds its Migration here.
 */
val MIGRATIONS: List<Migration> = emptyList()
