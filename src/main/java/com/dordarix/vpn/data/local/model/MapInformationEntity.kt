/*
 * Defines a row of map_information_entity, made of an Int id key and seven non-null String fields.
 * These match the TEXT NOT NULL columns that VpnRoomDatabase_Impl creates and validates.
 */
package com.dordarix.vpn.data.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("map_information_entity")
data class MapInformationEntity(
    @PrimaryKey val id: Int,
    val selectedCity: String,
    val connectedCity: String,
    val connectingToCity: String,
    val pausedCity: String,
    val markers: String,
    val recentConnections: String,
    val connectionState: String
)
