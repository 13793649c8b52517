/*
 * Stand-in for the strongSwan VPN engine (a device-level engine that no registry serves): the
 * SQLite database that holds the VPN profiles.
 */
package org.strongswan.android.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final class DbTable {
        public final String Name;
        private final String[] columns;

        DbTable(String name, String... columns) {
            this.Name = name;
            this.columns = columns;
        }

        public String[] columnNames() {
            return columns.clone();
        }
    }

    public static final DbTable TABLE_VPN_PROFILE = new DbTable("vpnprofile", "_id", "_uuid", "name",
        "gateway", "vpn_type", "username", "password", "certificate", "user_certificate", "mtu", "port",
        "split_tunneling", "local_id", "remote_id", "excluded_subnets", "included_subnets", "selected_apps",
        "selected_apps_list", "nat_keepalive", "flags", "ike_proposal", "esp_proposal", "dns_servers", "city",
        "country");

    public DatabaseHelper(Context context) {
        super(context, "strongswan.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE_VPN_PROFILE.Name
            + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _uuid TEXT UNIQUE");
        String[] columns = TABLE_VPN_PROFILE.columnNames();
        for (int i = 2; i < columns.length; i++) {
            boolean number = columns[i].matches("mtu|port|split_tunneling|selected_apps|nat_keepalive|flags");
            sql.append(", ").append(columns[i]).append(number ? " INTEGER" : " TEXT");
        }
        db.execSQL(sql.append(")").toString());
    }

    /**
     * The empty body migrates no older schema in this stub, whereas strongSwan's helper upgrades
     * the profile table step by step from each earlier database version.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
