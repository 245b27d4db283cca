/*
 * createQuery gives the SQL for one table, and bind fills its placeholders through bindAll, whose
 * column order matches that SQL. bindAll and bindKey are static so DeletionOrUpdateAdapter can
 * bind the same entities by number: bindAll fills an update's SET list and bindKey fills the WHERE
 * key. Any entity number outside 0 to 3 falls to the Weakness branch in all three switches.
 */
package daosupport;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alrenix.metodshamana.database.entity.Cigarette;
import com.alrenix.metodshamana.database.entity.CigaretteInterval;
import com.alrenix.metodshamana.database.entity.StartCost;
import com.alrenix.metodshamana.database.entity.Strength;
import com.alrenix.metodshamana.database.entity.Weakness;

/**
 * INSERT OR REPLACE adapter for one entity, picked by the int: 0 Cigarette, 1 CigaretteInterval,
 * 2 StartCost, 3 Strength, 4 Weakness. A null id is bound as NULL, so SQLite assigns it.
 */
final public class InsertionAdapter<T> extends EntityInsertionAdapter<T> {
   /**
    * Fixed at construction, it picks the table in createQuery and the cast in bindAll. The objects
    * passed to bind must be of the matching entity class, or the cast throws ClassCastException.
    */
   private final int entity;

   public InsertionAdapter(@NonNull final RoomDatabase database, final int entity) {
      super(database);
      this.entity = entity;
   }

   @Override
   @NonNull
   protected String createQuery() {
      switch (entity) {
         case 0:
            return "INSERT OR REPLACE INTO `cigarettes` (`id`,`date_millis`,`year_month_day_key`) VALUES (?,?,?)";
         case 1:
            // cigarette_intervals and start_cots have no id column; they are keyed by
            // year_month_day_key, as bindKey shows.
            return "INSERT OR REPLACE INTO `cigarette_intervals` (`year_month_day_key`,`date_millis`,`interval_millis`) VALUES (?,?,?)";
         case 2:
            return "INSERT OR REPLACE INTO `start_cots` (`year_month_day_key`,`date_millis`,`cigarettes_per_day`,`cigarette_price`,`cigarettes_cost_per_day`) VALUES (?,?,?,?,?)";
         case 3:
            return "INSERT OR REPLACE INTO `strength` (`id`,`date_millis`,`year_month_day_key`,`strength_time_sec`) VALUES (?,?,?,?)";
         default:
            return "INSERT OR REPLACE INTO `weaknesses` (`id`,`date_millis`,`year_month_day_key`,`weakness_time_sec`) VALUES (?,?,?,?)";
      }
   }

   @Override
   protected void bind(@NonNull final SupportSQLiteStatement statement, final T entity) {
      // this.entity is the adapter's number, while the parameter entity is the object being bound.
      bindAll(statement, this.entity, entity);
   }

   /**
    * Binds every column of the entity from index 1 on, in the column order of createQuery;
    * DeletionOrUpdateAdapter reuses this for its SET list. Returns the next free index.
    */
   static int bindAll(final SupportSQLiteStatement statement, final int entity, final Object item) {
      switch (entity) {
         case 0: {
            final Cigarette _item = (Cigarette) item;
            bindId(statement, 1, _item.getId());
            statement.bindLong(2, _item.getDateMillis());
            statement.bindString(3, _item.getYearMonthDayKey());
            // Returns 4 after three columns. For a Cigarette update (kind 1) the WHERE id
            // therefore goes to index 4, the fourth placeholder of that UPDATE.
            return 4;
         }
         case 1: {
            final CigaretteInterval _item = (CigaretteInterval) item;
            statement.bindString(1, _item.getYearMonthDayKey());
            statement.bindLong(2, _item.getDateMillis());
            statement.bindLong(3, _item.getIntervalMills());
            return 4;
         }
         case 2: {
            final StartCost _item = (StartCost) item;
            statement.bindString(1, _item.getYearMonthDayKey());
            statement.bindLong(2, _item.getDateMillis());
            statement.bindLong(3, _item.getCigarettesPerDay());
            // The two money columns are bound with bindDouble, and SavingQueryCallable reads them
            // back with getFloat.
            statement.bindDouble(4, _item.getCigarettesPrice());
            statement.bindDouble(5, _item.getCigarettesCostPerDay());
            // Five columns, so index 6 is next, where the start_cots UPDATE takes its key.
            return 6;
         }
         case 3: {
            final Strength _item = (Strength) item;
            bindId(statement, 1, _item.getId());
            statement.bindLong(2, _item.getDateMillis());
            statement.bindString(3, _item.getYearMonthDayKey());
            statement.bindLong(4, _item.getStrengthTimeSec());
            // Strength and Weakness bind alike except for the last column, strength_time_sec
            // against weakness_time_sec.
            return 5;
         }
         default: {
            final Weakness _item = (Weakness) item;
            bindId(statement, 1, _item.getId());
            statement.bindLong(2, _item.getDateMillis());
            statement.bindString(3, _item.getYearMonthDayKey());
            statement.bindLong(4, _item.getWeaknessTimeSec());
            return 5;
         }
      }
   }

   /**
    * Binds the primary key alone at index, for the WHERE clause of delete and update.
    */
   static void bindKey(final SupportSQLiteStatement statement, final int index, final int entity,
       final Object item) {
      // The key differs by entity: the numeric id for Cigarette, Strength and Weakness, and the
      // day key string for CigaretteInterval and StartCost.
      switch (entity) {
         case 0:
            bindId(statement, index, ((Cigarette) item).getId());
            break;
         case 1:
            statement.bindString(index, ((CigaretteInterval) item).getYearMonthDayKey());
            break;
         case 2:
            statement.bindString(index, ((StartCost) item).getYearMonthDayKey());
            break;
         case 3:
            bindId(statement, index, ((Strength) item).getId());
            break;
         default:
            bindId(statement, index, ((Weakness) item).getId());
      }
   }

   private static void bindId(final SupportSQLiteStatement statement, final int index, final Long id) {
      // bindLong takes a primitive long, so the null check has to come before id is unboxed.
      if (id == null) {
         statement.bindNull(index);
      } else {
         statement.bindLong(index, id);
      }
   }
}
