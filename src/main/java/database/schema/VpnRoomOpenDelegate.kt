/*
 * Describes to Room the on-disk schema of two tables, map_information_entity and
 * statistics_entity. It creates and drops these tables, hooks into connection open and
 * pre-migration, and checks an existing database against the expected layout. Room supplies the
 * connection and calls these methods itself. createAllTables also writes the identity hash into
 * room_master_table, and onValidateSchema compares the expected columns against what
 * TableInfo.read finds. Both tables use an INTEGER id primary key and NOT NULL columns, with no
 * defaults, foreign keys or indices.
 */
package database.schema

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection as DatabaseConnection
import androidx.sqlite.execSQL
import com.dordarix.vpn.data.local.VpnRoomDatabase_Impl
import androidx.room.RoomOpenDelegate.ValidationResult as SchemaCheckResult

/**
 * Hands Room schema version 2 and two identity hashes. The first hash must stay equal to the one
 * written in createAllTables, so a change to either table means changing both places.
 */
class VpnRoomOpenDelegate(
    @JvmField val database: VpnRoomDatabase_Impl
) : RoomOpenDelegate(
    2,
    "16d14ed2900df1e77fa9293ca449afad",
    "ac8b80570ab7850a01c67a062058196b"
) {

    /**
     * Every statement uses IF NOT EXISTS, so running it on a database that already has the tables
     * leaves them and their rows untouched.
     */
    override fun createAllTables(connection: DatabaseConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `map_information_entity` (`id` INTEGER NOT NULL, `selectedCity` TEXT NOT NULL, `connectedCity` TEXT NOT NULL, `connectingToCity` TEXT NOT NULL, `pausedCity` TEXT NOT NULL, `markers` TEXT NOT NULL, `recentConnections` TEXT NOT NULL, `connectionState` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `statistics_entity` (`id` INTEGER NOT NULL, `lastWeekDailyStatistics` TEXT NOT NULL, `lastWeekSessionTime` INTEGER NOT NULL, `longestSessionTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps exactly one row under the fixed id, so a re-run overwrites the
        // stored hash instead of adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '16d14ed2900df1e77fa9293ca449afad')")
    }

    /**
     * Drops only the two entity tables; room_master_table and its hash row are left in place.
     */
    override fun dropAllTables(connection: DatabaseConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `map_information_entity`")
        connection.execSQL("DROP TABLE IF EXISTS `statistics_entity`")
    }

    override fun onCreate(connection: DatabaseConnection) {}

    override fun onPostMigrate(connection: DatabaseConnection) {}

    /**
     * Forwards each opened connection to the owning database object.
     */
    override fun onOpen(connection: DatabaseConnection) {
        database.onConnectionOpened(connection)
    }

    /**
     * Runs before any migration step, so FTS sync triggers are removed before tables are altered.
     */
    override fun onPreMigrate(connection: DatabaseConnection) {
        dropFtsSyncTriggers(connection)
    }

    /**
     * Returns a failed result for the first table whose live shape differs from the expected one,
     * so statistics_entity is checked only once map_information_entity matches. A success result
     * carries no message.
     */
    override fun onValidateSchema(connection: DatabaseConnection): SchemaCheckResult {
        val _columnsMapInformationEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are, in order: name, SQL type, NOT NULL flag, primary key position (1
        // for id, 0 elsewhere), default value (none) and an origin marker of 1 on every column.
        _columnsMapInformationEntity.put(
            "id",
            TableInfo.Column(
                "id",
                "INTEGER",
                true,
                1,
                null,
                1
            )
        )
        _columnsMapInformationEntity.put(
            "selectedCity",
            TableInfo.Column(
                "selectedCity",
                "TEXT",
                true,
                0,
                null,
                1
            )
        )
        _columnsMapInformationEntity.put(
            "connectedCity",
            TableInfo.Column(
                "connectedCity",
                "TEXT",
                true,
                0,
                null,
                1
            )
        )
        _columnsMapInformationEntity.put(
            "connectingToCity",
            TableInfo.Column(
                "connectingToCity",
                "TEXT",
                true,
                0,
                null,
                1
            )
        )
        _columnsMapInformationEntity.put(
            "pausedCity",
            TableInfo.Column(
                "pausedCity",
                "TEXT",
                true,
                0,
                null,
                1
            )
        )
        _columnsMapInformationEntity.put(
            "markers",
            TableInfo.Column(
                "markers",
                "TEXT",
                true,
                0,
                null,
                1
            )
        )
        _columnsMapInformationEntity.put(
            "recentConnections",
            TableInfo.Column(
                "recentConnections",
                "TEXT",
                true,
                0,
                null,
                1
            )
        )
        _columnsMapInformationEntity.put(
            "connectionState",
            TableInfo.Column(
                "connectionState",
                "TEXT",
                true,
                0,
                null,
                1
            )
        )
        // These sets are empty, so the live table must have no foreign keys and no indices for the
        // comparison to pass.
        val _foreignKeysMapInformationEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMapInformationEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMapInformationEntity: TableInfo = TableInfo(
            "map_information_entity",
            _columnsMapInformationEntity,
            _foreignKeysMapInformationEntity,
            _indicesMapInformationEntity
        )
        // Reads the table's live layout from this connection for comparison.
        val _existingMapInformationEntity: TableInfo =
            TableInfo.read(connection, "map_information_entity")
        // On a mismatch, the message names the table and the entity class, then prints the
        // expected and found layouts for diagnosis.
        if (!_infoMapInformationEntity.equals(_existingMapInformationEntity)) {
            return SchemaCheckResult(
                false,
                "map_information_entity(com.dordarix.vpn.data.local.model.MapInformationEntity).\n Expected:\n" +
                    "$_infoMapInformationEntity\n Found:\n$_existingMapInformationEntity"
            )
        }
        val _columnsStatisticsEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStatisticsEntity.put(
            "id",
            TableInfo.Column(
                "id",
                "INTEGER",
                true,
                1,
                null,
                1
            )
        )
        _columnsStatisticsEntity.put(
            "lastWeekDailyStatistics",
            TableInfo.Column(
                "lastWeekDailyStatistics",
                "TEXT",
                true,
                0,
                null,
                1
            )
        )
        // The two session-time columns are INTEGER, unlike the TEXT column before them, so a type
        // change in either entity field shows up here as a mismatch.
        _columnsStatisticsEntity.put(
            "lastWeekSessionTime",
            TableInfo.Column(
                "lastWeekSessionTime",
                "INTEGER",
                true,
                0,
                null,
                1
            )
        )
        _columnsStatisticsEntity.put(
            "longestSessionTime",
            TableInfo.Column(
                "longestSessionTime",
                "INTEGER",
                true,
                0,
                null,
                1
            )
        )
        val _foreignKeysStatisticsEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStatisticsEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStatisticsEntity: TableInfo = TableInfo(
            "statistics_entity",
            _columnsStatisticsEntity,
            _foreignKeysStatisticsEntity,
            _indicesStatisticsEntity
        )
        val _existingStatisticsEntity: TableInfo =
            TableInfo.read(connection, "statistics_entity")
        if (!_infoStatisticsEntity.equals(_existingStatisticsEntity)) {
            return SchemaCheckResult(
                false,
                "statistics_entity(com.dordarix.vpn.data.local.model.StatisticsEntity).\n Expected:\n" +
                    "$_infoStatisticsEntity\n Found:\n$_existingStatisticsEntity"
            )
        }
        // Reached only when both tables match exactly.
        return SchemaCheckResult(true, null)
    }
}
