package app.holder

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.dordarix.vpn.data.local.model.StatisticsEntity
import com.google.gson.Gson

/**
 * The cached statistics row, or null when nothing has been stored yet. Runs as a read on Room's
 * connection pool, off the caller's thread.
 */
suspend fun DatabaseHolder.getStatistics(): StatisticsEntity? =
    performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM `statistics_entity` LIMIT 1").use { statement ->
            if (!statement.step()) {
                return@use null
            }
            StatisticsEntity(
                id = statement.getLong(getColumnIndexOrThrow(statement, "id")).toInt(),
                lastWeekDailyStatistics = Gson().fromJson(
                    statement.getText(getColumnIndexOrThrow(statement, "lastWeekDailyStatistics")),
                    List::class.java,
                ),
                lastWeekSessionTime = statement.getLong(getColumnIndexOrThrow(statement, "lastWeekSessionTime")),
                longestSessionTime = statement.getLong(getColumnIndexOrThrow(statement, "longestSessionTime")),
            )
        }
    }

/** Inserts the row, or updates the one with the same id, in a write transaction. */
suspend fun DatabaseHolder.upsert(entity: StatisticsEntity) {
    performSuspending(database, false, true) { connection ->
        upsertAdapter.upsert(connection, entity)
    }
}
