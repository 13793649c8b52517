package app.holder;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.sqlite.SQLiteStatement;
import com.dordarix.vpn.data.local.model.StatisticsEntity;
import com.google.gson.Gson;

import androidx.room.RoomDatabase;

/**
 * Holds one database together with the cache and scheduler created alongside it.
 */
public final class DatabaseHolder {
    public final RoomDatabase database;
    // Writes a new statistics row; the daily list goes into its TEXT column as JSON.
    public final EntityInsertAdapter<StatisticsEntity> cache = new EntityInsertAdapter<StatisticsEntity>() {
        @Override
        protected String createQuery() {
            return "INSERT INTO `statistics_entity` (`id`,`lastWeekDailyStatistics`,`lastWeekSessionTime`,`longestSessionTime`) VALUES (?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, StatisticsEntity entity) {
            bindColumns(statement, entity);
        }
    };
    public final EntityDeleteOrUpdateAdapter<StatisticsEntity> scheduler;
    public final EntityUpsertAdapter<StatisticsEntity> upsertAdapter;

    public DatabaseHolder(RoomDatabase db) {
        this.database = db;
        // Created after the database is set, since it receives this holder.
        scheduler = new EntityDeleteOrUpdateAdapter<StatisticsEntity>() {
            @Override
            protected String createQuery() {
                return "UPDATE `statistics_entity` SET `id` = ?,`lastWeekDailyStatistics` = ?,`lastWeekSessionTime` = ?,`longestSessionTime` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, StatisticsEntity entity) {
                bindColumns(statement, entity);
                statement.bindLong(5, entity.getId());
            }
        };
        // An insert that hits the existing primary key falls back to the update.
        upsertAdapter = new EntityUpsertAdapter<>(cache, scheduler);
    }

    /** Binds the four columns in table order, the list as JSON text. */
    static void bindColumns(SQLiteStatement statement, StatisticsEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, new Gson().toJson(entity.getLastWeekDailyStatistics()));
        statement.bindLong(3, entity.getLastWeekSessionTime());
        statement.bindLong(4, entity.getLongestSessionTime());
    }
}
