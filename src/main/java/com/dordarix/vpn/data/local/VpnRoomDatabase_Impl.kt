/*
 * Implements VpnRoomDatabase for Room. createOpenDelegate creates and drops the two tables and
 * checks the schema found on disk against the entity shapes. The other overrides report the
 * tracked tables, the clearing, the converters and the auto-migrations. Room calls these hooks,
 * while statisticsDao hands out one DatabaseHolder that is built on first use and shared after
 * that.
 */
package com.dordarix.vpn.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.holder.DatabaseHolder
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "ClassName", "RemoveRedundantQualifierName", "UNNECESSARY_NOT_NULL_ASSERTION", "UNUSED"])
public class VpnRoomDatabase_Impl : VpnRoomDatabase() {
  /**
   * lazy builds one DatabaseHolder per database instance, passing this database, on the first
   * statisticsDao call.
   */
  private val _statisticsDao: Lazy<DatabaseHolder> = lazy { DatabaseHolder(this) }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash string is the same text that createAllTables writes into room_master_table.
    // The delegate gets both hashes together with version 1.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "7b1fc509fb1d090e92bbbfc2dc87c604", "2a23b94d4274a90fd698315305145344") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The column names, types and NOT NULL flags here must match the Column entries in
        // onValidateSchema, or opening fails validation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `statistics_entity` (`id` INTEGER NOT NULL, `lastWeekDailyStatistics` TEXT NOT NULL, `lastWeekSessionTime` INTEGER NOT NULL, `longestSessionTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `map_information_entity` (`id` INTEGER NOT NULL, `selectedCity` TEXT NOT NULL, `connectedCity` TEXT NOT NULL, `connectingToCity` TEXT NOT NULL, `pausedCity` TEXT NOT NULL, `markers` TEXT NOT NULL, `recentConnections` TEXT NOT NULL, `connectionState` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // INSERT OR REPLACE keeps one row with id 42, so running creation again overwrites the
        // stored hash instead of adding a row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7b1fc509fb1d090e92bbbfc2dc87c604')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Drops only the two entity tables and leaves room_master_table in place.
        connection.execSQL("DROP TABLE IF EXISTS `statistics_entity`")
        connection.execSQL("DROP TABLE IF EXISTS `map_information_entity`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Starts invalidation tracking on each opened connection, which is the same call
      // onConnectionOpened makes.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        // Removes any FTS sync triggers before a migration runs.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo for each table from the entity definition and compares it
      // with what read() finds on the connection. The first mismatch returns false with an
      // Expected and Found message, and true comes back only when both tables match.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsStatisticsEntity: MutableMap<String, TableInfo.Column> = HashMap(4)
        // The arguments are name, SQL type, notNull, primary key position (1 for id, 0 for the
        // others), default value and origin.
        _columnsStatisticsEntity.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticsEntity.put("lastWeekDailyStatistics", Column("lastWeekDailyStatistics", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticsEntity.put("lastWeekSessionTime", Column("lastWeekSessionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticsEntity.put("longestSessionTime", Column("longestSessionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStatisticsEntity: MutableSet<ForeignKey> = HashSet(0)
        val _indicesStatisticsEntity: MutableSet<Index> = HashSet(0)
        val _infoStatisticsEntity: TableInfo = TableInfo("statistics_entity", _columnsStatisticsEntity, _foreignKeysStatisticsEntity, _indicesStatisticsEntity)
        val _existingStatisticsEntity: TableInfo = read(connection, "statistics_entity")
        // TableInfo equality compares the table's columns, foreign keys and indices, and both
        // expected sets here are empty.
        if (!_infoStatisticsEntity.equals(_existingStatisticsEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |statistics_entity(com.dordarix.vpn.data.local.model.StatisticsEntity).
              | Expected:
              |""".trimMargin() + _infoStatisticsEntity + """
              |
              | Found:
              |""".trimMargin() + _existingStatisticsEntity)
        }
        // The same check for map_information_entity, reached only after statistics_entity has
        // passed. All eight columns are TEXT NOT NULL except the INTEGER key id.
        val _columnsMapInformationEntity: MutableMap<String, TableInfo.Column> = HashMap(8)
        _columnsMapInformationEntity.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMapInformationEntity.put("selectedCity", Column("selectedCity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMapInformationEntity.put("connectedCity", Column("connectedCity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMapInformationEntity.put("connectingToCity", Column("connectingToCity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMapInformationEntity.put("pausedCity", Column("pausedCity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMapInformationEntity.put("markers", Column("markers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMapInformationEntity.put("recentConnections", Column("recentConnections", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMapInformationEntity.put("connectionState", Column("connectionState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMapInformationEntity: MutableSet<ForeignKey> = HashSet(0)
        val _indicesMapInformationEntity: MutableSet<Index> = HashSet(0)
        val _infoMapInformationEntity: TableInfo = TableInfo("map_information_entity", _columnsMapInformationEntity, _foreignKeysMapInformationEntity, _indicesMapInformationEntity)
        val _existingMapInformationEntity: TableInfo = read(connection, "map_information_entity")
        if (!_infoMapInformationEntity.equals(_existingMapInformationEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |map_information_entity(com.dordarix.vpn.data.local.model.MapInformationEntity).
              | Expected:
              |""".trimMargin() + _infoMapInformationEntity + """
              |
              | Found:
              |""".trimMargin() + _existingMapInformationEntity)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because there are no FTS shadow tables and no views.
    val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap()
    val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap()
    // Observers are told about changes to these two table names.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "map_information_entity",
        "statistics_entity")
  }

  public override fun clearAllTables() {
    // The false flag says the schema has no foreign keys, which matches the empty foreign-key sets
    // in onValidateSchema. Both tables are emptied.
    super.performClear(false, "statistics_entity", "map_information_entity")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    // Lists DatabaseHolder with an empty list of converter classes.
    _typeConvertersMap.put(DatabaseHolder::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, and createAutoMigrations returns an empty list, so version 1 has no
   * auto-migrations.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  /**
   * Every call returns the same instance from the lazy field.
   */
  public override fun statisticsDao(): DatabaseHolder = _statisticsDao.value

  /** Lets VpnRoomOpenDelegate start change tracking on a newly opened connection. */
  fun onConnectionOpened(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
