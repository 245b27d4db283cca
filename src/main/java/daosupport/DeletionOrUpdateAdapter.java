package daosupport;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * DELETE or UPDATE by primary key. The int is entity * 2 for delete and entity * 2 + 1 for update,
 * with the entity numbers of InsertionAdapter: 0/1 Cigarette, 2/3 CigaretteInterval,
 * 4/5 StartCost, 6/7 Strength, 8/9 Weakness.
 */
final public class DeletionOrUpdateAdapter<T> extends EntityDeletionOrUpdateAdapter<T> {
   // Each UPDATE sets the columns in the order InsertionAdapter.bindAll binds them.
   private static final String[] QUERIES = {
       "DELETE FROM `cigarettes` WHERE `id` = ?",
       "UPDATE OR ABORT `cigarettes` SET `id` = ?,`date_millis` = ?,`year_month_day_key` = ? WHERE `id` = ?",
       "DELETE FROM `cigarette_intervals` WHERE `year_month_day_key` = ?",
       "UPDATE OR ABORT `cigarette_intervals` SET `year_month_day_key` = ?,`date_millis` = ?,`interval_millis` = ? WHERE `year_month_day_key` = ?",
       "DELETE FROM `start_cots` WHERE `year_month_day_key` = ?",
       "UPDATE OR ABORT `start_cots` SET `year_month_day_key` = ?,`date_millis` = ?,`cigarettes_per_day` = ?,`cigarette_price` = ?,`cigarettes_cost_per_day` = ? WHERE `year_month_day_key` = ?",
       "DELETE FROM `strength` WHERE `id` = ?",
       "UPDATE OR ABORT `strength` SET `id` = ?,`date_millis` = ?,`year_month_day_key` = ?,`strength_time_sec` = ? WHERE `id` = ?",
       "DELETE FROM `weaknesses` WHERE `id` = ?",
       "UPDATE OR ABORT `weaknesses` SET `id` = ?,`date_millis` = ?,`year_month_day_key` = ?,`weakness_time_sec` = ? WHERE `id` = ?"};

   private final int kind;

   public DeletionOrUpdateAdapter(@NonNull final RoomDatabase database, final int kind) {
      super(database);
      this.kind = kind;
   }

   @Override
   @NonNull
   protected String createQuery() {
      return QUERIES[kind];
   }

   @Override
   protected void bind(@NonNull final SupportSQLiteStatement statement, final T entity) {
      // An update binds every column first, then the key after them; a delete binds only the key.
      final int _entity = kind / 2;
      final int _keyIndex = kind % 2 == 1 ? InsertionAdapter.bindAll(statement, _entity, entity) : 1;
      InsertionAdapter.bindKey(statement, _keyIndex, _entity, entity);
   }
}
