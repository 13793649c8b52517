/*
 * Stores VPN profiles in one SQLite table, writing each VpnProfile field to a named column and
 * reading it back. A caller must call open() first. open() takes the helper's writable database
 * once and then reuses it. Every query method reads that handle with !!, so it throws if open()
 * was skipped or close() has run. Each profile that is read or inserted gets this source as its
 * dataSource. The top-level factory builds the source without using its Context.
 */
package org.strongswan.android.data

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import com.dordarix.vpn.ui.VPNApp
import java.util.UUID

class VpnProfileSqlDataSource: VpnProfileDataSource {
    /**
     * This is read from the application singleton when the source is constructed, so constructing
     * it throws if VPNApp.instance or its databaseHelper is still null.
     */
    private val dbHelper = VPNApp.instance!!.databaseHelper!!
    /**
     * This is null until open() runs, and null again after close().
     */
    private var database: SQLiteDatabase? = null

    /**
     * The column names here must match the ones vpnProfileFromCursor reads. The profile's id is
     * not written, so the row id comes from the database on insert.
     */
    private fun contentValuesFromVpnProfile(profile: VpnProfile) = ContentValues().apply {
        put("_uuid", profile.uuid.toString())
        put("name", profile.name)
        put("gateway", profile.gateway)
        // The type is stored as its identifier string, and VpnType.fromIdentifier turns it back
        // into a type on read.
        put("vpn_type", profile.vpnType.identifier)
        put("username", profile.username)
        put("password", profile.password)
        put("certificate", profile.certificateAlias)
        put("user_certificate", profile.userCertificateAlias)
        put("mtu", profile.mtu)
        put("port", profile.port)
        put("split_tunneling", profile.splitTunneling)
        put("local_id", profile.localId)
        put("remote_id", profile.remoteId)
        put("excluded_subnets", profile.excludedSubnets)
        put("included_subnets", profile.includedSubnets)
        // This is stored as the handling's numeric value, and setSelectedAppsHandling restores it
        // on read.
        put("selected_apps", profile.selectedAppsHandling.value)
        put("selected_apps_list", profile.selectedApps)
        put("nat_keepalive", profile.natKeepAlive)
        put("flags", profile.flags)
        put("ike_proposal", profile.ikeProposal)
        put("esp_proposal", profile.espProposal)
        put("dns_servers", profile.dnsServers)
        put("city", profile.city)
        put("country", profile.country)
    }

    /**
     * Every column is looked up by name with getColumnIndexOrThrow, so a cursor that lacks any of
     * them throws instead of leaving a field unset. A malformed _uuid string also makes
     * UUID.fromString throw.
     */
    private fun vpnProfileFromCursor(cursor: Cursor): VpnProfile =
        VpnProfile().apply {
            uuid = UUID.fromString(cursor.getString(cursor.getColumnIndexOrThrow("_uuid")))
            name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
            gateway = cursor.getString(cursor.getColumnIndexOrThrow("gateway"))
            vpnType = VpnType.fromIdentifier(cursor.getString(cursor.getColumnIndexOrThrow("vpn_type")))
            username = cursor.getString(cursor.getColumnIndexOrThrow("username"))
            password = cursor.getString(cursor.getColumnIndexOrThrow("password"))
            certificateAlias = cursor.getString(cursor.getColumnIndexOrThrow("certificate"))
            userCertificateAlias = cursor.getString(cursor.getColumnIndexOrThrow("user_certificate"))
            mtu = getInt(cursor, cursor.getColumnIndexOrThrow("mtu"))
            port = getInt(cursor, cursor.getColumnIndexOrThrow("port"))
            splitTunneling = getInt(cursor, cursor.getColumnIndexOrThrow("split_tunneling"))
            localId = cursor.getString(cursor.getColumnIndexOrThrow("local_id"))
            remoteId = cursor.getString(cursor.getColumnIndexOrThrow("remote_id"))
            excludedSubnets = cursor.getString(cursor.getColumnIndexOrThrow("excluded_subnets"))
            includedSubnets = cursor.getString(cursor.getColumnIndexOrThrow("included_subnets"))
            setSelectedAppsHandling(getInt(cursor, cursor.getColumnIndexOrThrow("selected_apps")))
            selectedApps = cursor.getString(cursor.getColumnIndexOrThrow("selected_apps_list"))
            natKeepAlive = getInt(cursor, cursor.getColumnIndexOrThrow("nat_keepalive"))
            flags = getInt(cursor, cursor.getColumnIndexOrThrow("flags"))
            ikeProposal = cursor.getString(cursor.getColumnIndexOrThrow("ike_proposal"))
            espProposal = cursor.getString(cursor.getColumnIndexOrThrow("esp_proposal"))
            dnsServers = cursor.getString(cursor.getColumnIndexOrThrow("dns_servers"))
            city = cursor.getString(cursor.getColumnIndexOrThrow("city"))
            country = cursor.getString(cursor.getColumnIndexOrThrow("country"))
        }

    // Returns null for SQL NULL instead of the cursor's default of 0
    private fun getInt(cursor: Cursor, idx: Int): Int? =
        if (cursor.isNull(idx)) null else cursor.getInt(idx)

    /**
     * This only drops the reference and does not close the SQLiteDatabase here. Any later query
     * call throws until open() runs again.
     */
    override fun close() {
        database?.let { database = null }
    }

    /**
     * Walks every row and deletes it by its uuid, one at a time. It returns true whatever each
     * delete affected.
     */
    override fun deleteAllVpnProfiles(): Boolean {
        val db = database!!
        val tableVpnProfile = DatabaseHelper.TABLE_VPN_PROFILE
        val cursor = db.query(tableVpnProfile.Name, tableVpnProfile.columnNames(),
            null, null, null, null, null)
        // On an empty table, moveToFirst fails and isAfterLast is already true, so the loop body
        // never runs.
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val profile = vpnProfileFromCursor(cursor)
            profile.dataSource = this
            db.delete(
                DatabaseHelper.TABLE_VPN_PROFILE.Name, "_uuid = ?",
                arrayOf(profile.uuid.toString())
            )
            cursor.moveToNext()
        }
        cursor.close()
        return true
    }

    /**
     * This is true only if at least one row with the profile's uuid was removed.
     */
    override fun deleteVpnProfile(profile: VpnProfile): Boolean =
        database!!.delete(DatabaseHelper.TABLE_VPN_PROFILE.Name, "_uuid = ?", arrayOf(profile.uuid.toString())) > 0

    /**
     * A new list is built on each read, and an empty table gives an empty list.
     */
    override val allVpnProfiles: List<VpnProfile>
        get() {
            val profiles: MutableList<VpnProfile> = ArrayList()
            val cursor = database!!.query(DatabaseHelper.TABLE_VPN_PROFILE.Name, DatabaseHelper.TABLE_VPN_PROFILE.columnNames(),
                null, null, null, null, null)
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                val profile = vpnProfileFromCursor(cursor)
                profile.dataSource = this
                profiles.add(profile)
                cursor.moveToNext()
            }
            cursor.close()
            return profiles
        }

    /**
     * Returns the first matching row or null, and use closes the cursor on both paths.
     */
    override fun getVpnProfile(uuid: UUID): VpnProfile? =
        database!!.query(DatabaseHelper.TABLE_VPN_PROFILE.Name, DatabaseHelper.TABLE_VPN_PROFILE.columnNames(),
            "_uuid = ?", arrayOf(uuid.toString()), null, null, null)
            .use { cursor ->
                if (cursor.moveToFirst()) {
                    vpnProfileFromCursor(cursor)
                        .apply { dataSource = this@VpnProfileSqlDataSource }
                } else null
            }

    /**
     * If several profiles share a gateway, the first row the query returns wins. No ordering is
     * requested, so this code does not fix which row that is.
     */
    override fun getVpnProfileByGateway(gateway: String): VpnProfile? =
        database!!.query(DatabaseHelper.TABLE_VPN_PROFILE.Name, DatabaseHelper.TABLE_VPN_PROFILE.columnNames(),
            "gateway = ?", arrayOf(gateway), null, null, null)
            .use { cursor ->
                if (cursor.moveToFirst()) {
                    vpnProfileFromCursor(cursor)
                        .apply { dataSource = this@VpnProfileSqlDataSource }
                } else null
            }

    /**
     * This uses the same first-match rule as the gateway lookup, keyed on username instead.
     */
    override fun getVpnProfileByUsername(username: String): VpnProfile? =
        database!!.query(DatabaseHelper.TABLE_VPN_PROFILE.Name, DatabaseHelper.TABLE_VPN_PROFILE.columnNames(),
            "username = ?", arrayOf(username), null, null, null)
            .use { cursor ->
                if (cursor.moveToFirst()) {
                    vpnProfileFromCursor(cursor)
                        .apply { dataSource = this@VpnProfileSqlDataSource }
                } else null
            }

    /**
     * insert returns -1 on failure, and the return inside also then ends the whole method with
     * null. Otherwise the profile that was passed in gets the new row id and this source, and is
     * returned.
     */
    override fun insertProfile(profile: VpnProfile): VpnProfile? =
        contentValuesFromVpnProfile(profile)
            .let { database!!.insert(DatabaseHelper.TABLE_VPN_PROFILE.Name, null, it) }
            .also { id -> if (id == -1L) return null }
            .let { id ->
                profile.apply {
                    dataSource = this@VpnProfileSqlDataSource
                    this.id = id
                }
            }

    /**
     * A second call keeps the handle it already has. writableDatabase can throw when the database
     * cannot be opened, and database then stays as it was.
     */
    @Throws(SQLException::class)
    override fun open(): VpnProfileDataSource =
        when (database) {
            null -> dbHelper.writableDatabase
            else -> database
        }.let { db ->
            database = db
            return this
        }

    /**
     * Rewrites every column of the row matching the uuid. It returns false when no row matched and
     * never inserts a new row.
     */
    override fun updateVpnProfile(profile: VpnProfile): Boolean =
        contentValuesFromVpnProfile(profile)
            .let { values ->
                database!!.update(DatabaseHelper.TABLE_VPN_PROFILE.Name, values, "_uuid = ?",
                    arrayOf(profile.uuid.toString())) > 0
            }
}

/**
 * The profile store as strongSwan's VpnProfileDataSource(context) gives it to VpnProfileFactory: the
 * SQL data source over VPNApp's database (VPNApp.instance must already be set).
 */
fun VpnProfileDataSource(context: Context): VpnProfileDataSource = VpnProfileSqlDataSource()
