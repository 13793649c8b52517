/*
 * Declares the Room database over the two entity tables at schema version 1 with schema export
 * turned off. Its one accessor returns a DatabaseHolder.
 */
package com.dordarix.vpn.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dordarix.vpn.data.local.model.MapInformationEntity
import com.dordarix.vpn.data.local.model.StatisticsEntity
import app.holder.DatabaseHolder

@Database(entities = [MapInformationEntity::class, StatisticsEntity::class], version = 1, exportSchema = false)
abstract class VpnRoomDatabase : RoomDatabase() {
    abstract fun statisticsDao(): DatabaseHolder
}
