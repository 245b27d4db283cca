/*
 * Reads and writes the cigarettes table and builds paged per-day summaries. Writes follow the
 * interval DAO's pattern with entity number 0, and the per-day list and today's count are
 * Flowables tied to the cigarettes table. The paged factory wraps one grouped COUNT query in a
 * LimitOffsetSource. Each page's cursor passes to convertDailyRows, which seeds one map per
 * relation with the page's day keys, calls __fetchRelationship once per relation to fill them, and
 * then builds a CigaretteDaily per row. The relation number indexes RELATION_SQL, isListRelation
 * and readRelationRow alike, so all three must change together.
 */
package com.alrenix.metodshamana.database;

import callbacks.RelationFetchCallback;

import daosupport.InsertionAdapter;
import daosupport.DeletionOrUpdateAdapter;
import daosupport.LimitOffsetSource;
import daosupport.ListInsertCallable;
import daosupport.StrengthQueryCallable;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import com.alrenix.metodshamana.database.entity.Cigarette;
import com.alrenix.metodshamana.database.entity.CigaretteDaily;
import com.alrenix.metodshamana.database.entity.CigaretteInterval;
import com.alrenix.metodshamana.database.entity.StartCost;
import com.alrenix.metodshamana.database.entity.Strength;
import com.alrenix.metodshamana.database.entity.Weakness;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Room DAO for the cigarettes table. Write methods are Completables that run only when subscribed.
 * The paged daily query fills each day's relations from five tables.
 */
final public class CigarettesDao_Impl extends CigarettesDao {
   /**
    * Relation fetches by relation number (the entity numbers of InsertionAdapter): 0
    * cigarettes, 1 cigarette_intervals, 2 start_cots, 3 strength, 4 weaknesses. The column order
    * is the one readRelationRow reads.
    */
   private static final String[] RELATION_SQL = {
       "SELECT `id`,`date_millis`,`year_month_day_key` FROM `cigarettes` WHERE `year_month_day_key` IN (",
       "SELECT `year_month_day_key`,`date_millis`,`interval_millis` FROM `cigarette_intervals` WHERE `year_month_day_key` IN (",
       "SELECT `year_month_day_key`,`date_millis`,`cigarettes_per_day`,`cigarette_price`,`cigarettes_cost_per_day` FROM `start_cots` WHERE `year_month_day_key` IN (",
       "SELECT `id`,`date_millis`,`year_month_day_key`,`strength_time_sec` FROM `strength` WHERE `year_month_day_key` IN (",
       "SELECT `id`,`date_millis`,`year_month_day_key`,`weakness_time_sec` FROM `weaknesses` WHERE `year_month_day_key` IN ("};

   final public RoomDatabase __db;

   final public EntityInsertionAdapter<Cigarette> __insertionAdapterOfCigarette;

   final public EntityDeletionOrUpdateAdapter<Cigarette> __deletionAdapterOfCigarette;

   final public EntityDeletionOrUpdateAdapter<Cigarette> __updateAdapterOfCigarette;

   public CigarettesDao_Impl(@NonNull final RoomDatabase __db) {
      this.__db = __db;
      // Entity 0 is cigarettes; the delete and update adapters share one class and differ only by
      // their numbers, 0 and 1.
      this.__insertionAdapterOfCigarette = new InsertionAdapter(__db, 0);
      this.__deletionAdapterOfCigarette = new DeletionOrUpdateAdapter(__db, 0);
      this.__updateAdapterOfCigarette = new DeletionOrUpdateAdapter(__db, 1);
   }

   @NonNull
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public Completable insert(final Cigarette item) {
      // A one-element list sends single inserts down the same callable as list inserts.
      return Completable.fromCallable(new ListInsertCallable(0, this, Collections.singletonList(item)));
   }

   @Override
   public Completable insert(final List<? extends Cigarette> items) {
      return Completable.fromCallable(new ListInsertCallable(0, this, items));
   }

   @Override
   public Completable update(final Cigarette item) {
      // The adapter write runs inside a transaction, so it commits or rolls back as a unit.
      return Completable.fromAction(() -> __db.runInTransaction(() -> {
         __updateAdapterOfCigarette.handle(item);
      }));
   }

   @Override
   public Completable delete(final Cigarette item) {
      return Completable.fromAction(() -> __db.runInTransaction(() -> {
         __deletionAdapterOfCigarette.handle(item);
      }));
   }

   @Override
   public Flowable<List<Cigarette>> getCigarettesByDay(final String yearMonthDayKey) {
      final String _sql = "SELECT * FROM cigarettes WHERE year_month_day_key=?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      _statement.bindString(1, yearMonthDayKey);
      // The Flowable re-runs the callable whenever the cigarettes table is invalidated, reusing
      // the one bound statement; false means the query is not wrapped in a transaction.
      return RxRoom.createFlowable(__db, false, new String[]{"cigarettes"}, () -> {
         final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
         try {
            // Columns are looked up by name, so the column order of SELECT * does not matter, but
            // a missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDateMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "date_millis");
            final int _cursorIndexOfYearMonthDayKey = CursorUtil.getColumnIndexOrThrow(_cursor, "year_month_day_key");
            final List<Cigarette> _result = new ArrayList<Cigarette>(_cursor.getCount());
            while (_cursor.moveToNext()) {
               // A NULL id is kept as null instead of the 0 that getLong would return.
               _result.add(new Cigarette(
                   _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId),
                   _cursor.getLong(_cursorIndexOfDateMillis),
                   _cursor.getString(_cursorIndexOfYearMonthDayKey)));
            }
            return _result;
         } finally {
            _cursor.close();
         }
      });
   }

   @Override
   public Flowable<Integer> getTodayCigarettes(final String todayYearMonthDayKey) {
      // COUNT always gives one row, so a day with no cigarettes emits 0.
      final String _sql = "SELECT COUNT(date_millis) FROM cigarettes WHERE year_month_day_key=?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      _statement.bindString(1, todayYearMonthDayKey);
      return RxRoom.createFlowable(__db, false, new String[]{"cigarettes"}, () -> {
         final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
         try {
            final Long _count = StrengthQueryCallable.readLong(_cursor);
            // The long count becomes an Integer to match the Flowable's element type.
            return _count == null ? null : _count.intValue();
         } finally {
            _cursor.close();
         }
      });
   }

   @Override
   public DataSource.Factory<Integer, CigaretteDaily> getDailyCigarettesPaged() {
      // Gives one row per day key with its cigarette count, with keys sorted descending as
      // strings. For example, three rows on key A and one on key B give (A, 3) and (B, 1), ordered
      // by key descending.
      final String _sql = "SELECT DISTINCT year_month_day_key AS yearMonthDayKey, COUNT(date_millis) AS cigarettesQuantity FROM cigarettes GROUP BY year_month_day_key ORDER BY year_month_day_key DESC";
      // The statement is acquired once and shared by every data source the factory creates.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      return new DataSource.Factory<Integer, CigaretteDaily>() {
         @Override
         @NonNull
         public LimitOffsetSource<CigaretteDaily> create() {
            // The five table names are the paged table plus every table the relation queries in
            // convertDailyRows read.
            return new LimitOffsetSource<CigaretteDaily>(__db, _statement, "cigarette_intervals",
                "start_cots", "weaknesses", "strength", "cigarettes") {
               @Override
               @NonNull
               protected List<CigaretteDaily> convertRows(@NonNull final Cursor cursor) {
                  return convertDailyRows(cursor);
               }
            };
         }
      };
   }

   /**
    * Column 0 is the day key and column 1 the count, in the order of the paged SELECT.
    */
   @SuppressWarnings("unchecked")
   private List<CigaretteDaily> convertDailyRows(final Cursor cursor) {
      // Map i holds relation i in RELATION_SQL order, keyed by day key.
      final ArrayMap<String, Object>[] _relations = new ArrayMap[RELATION_SQL.length];
      for (int _relation = 0; _relation < _relations.length; _relation++) {
         _relations[_relation] = new ArrayMap<String, Object>();
      }
      while (cursor.moveToNext()) {
         final String _tmpKey = cursor.getString(0);
         for (int _relation = 0; _relation < _relations.length; _relation++) {
            // Seeding every key first means a list relation with no rows ends as an empty list,
            // and a single relation (1 or 2) ends as null, rather than the key being absent.
            _relations[_relation].put(_tmpKey, isListRelation(_relation) ? new ArrayList<Object>() : null);
         }
      }
      // Rewinding to before the first row lets the second pass read the page again from its start.
      cursor.moveToPosition(-1);
      for (int _relation = 0; _relation < _relations.length; _relation++) {
         // Each relation costs one IN query per page, or several batches above 999 keys; for
         // example, a page of 20 days gives five queries of 20 placeholders each.
         __fetchRelationship(_relations[_relation], _relation);
      }
      final List<CigaretteDaily> _result = new ArrayList<CigaretteDaily>(cursor.getCount());
      while (cursor.moveToNext()) {
         final String _tmpKey = cursor.getString(0);
         final CigaretteDaily _item = new CigaretteDaily(_tmpKey, cursor.getInt(1));
         // These casts hold because each map stores exactly what readRelationRow builds for that
         // relation number: lists for 0, 3 and 4, and a single object or null for 1 and 2.
         _item.setCigarettes((List<Cigarette>) _relations[0].get(_tmpKey));
         _item.setCigaretteInterval((CigaretteInterval) _relations[1].get(_tmpKey));
         _item.setStartCost((StartCost) _relations[2].get(_tmpKey));
         _item.setStrength((List<Strength>) _relations[3].get(_tmpKey));
         _item.setWeaknesses((List<Weakness>) _relations[4].get(_tmpKey));
         _result.add(_item);
      }
      return _result;
   }

   private static boolean isListRelation(final int relation) {
      // Relations 1 (interval) and 2 (start cost) hold one row per day, and all others hold lists,
      // so isListRelation(3) is true and isListRelation(2) is false.
      return relation != 1 && relation != 2;
   }

   /**
    * Fills _map, keyed by day, with the rows of the relation's table whose year_month_day_key is
    * that key: list relations add to the key's list, the others (1 and 2) replace its value. Keys
    * with no row keep what they hold.
    */
   @SuppressWarnings("unchecked")
   public final void __fetchRelationship(@NonNull final ArrayMap<String, Object> _map,
       final int relation) {
      final Set<String> __mapKeySet = _map.keySet();
      // A page with no day keys issues no query.
      if (__mapKeySet.isEmpty()) {
         return;
      }
      // SQLite allows 999 bound parameters per statement by default; bigger maps come back here in
      // batches through the callback.
      if (_map.size() > 999) {
         RelationUtil.recursiveFetchArrayMap(_map, isListRelation(relation), new RelationFetchCallback(this, relation));
         return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append(RELATION_SQL[relation]);
      final int _inputSize = __mapKeySet.size();
      // Three keys turn the prefix into ... IN (?,?,? and the closing parenthesis is appended
      // next.
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
      // Bind indexes start at 1 and follow the key set's iteration order, which makes no
      // difference to an IN list.
      int _argIndex = 1;
      for (String _item : __mapKeySet) {
         _stmt.bindString(_argIndex, _item);
         _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
         // Each RELATION_SQL query selects year_month_day_key, at index 2 for cigarettes, strength
         // and weaknesses and at index 0 for intervals and start costs, so the index is found for
         // these queries.
         final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "year_month_day_key");
         if (_itemKeyIndex == -1) {
            return;
         }
         while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_itemKeyIndex);
            // Rows whose key is not in this map are skipped, which also keeps the list cast below
            // from meeting a missing key.
            if (!_map.containsKey(_tmpKey)) {
               continue;
            }
            final Object _row = readRelationRow(_cursor, relation);
            if (isListRelation(relation)) {
               ((List<Object>) _map.get(_tmpKey)).add(_row);
            } else {
               // For single relations a later row with the same key replaces an earlier one, so
               // the last row read wins.
               _map.put(_tmpKey, _row);
            }
         }
      } finally {
         _cursor.close();
         // The statement goes back to Room's shared pool after the cursor is closed and must not
         // be used after release.
         _stmt.release();
      }
   }

   private static Object readRelationRow(final Cursor cursor, final int relation) {
      // Columns are read by position in the order RELATION_SQL selects them, so reordering a
      // SELECT without changing its case here mixes up fields. For example, case 2 reads
      // cigarettes_per_day as an int and the price and daily cost as floats.
      switch (relation) {
         case 0:
            // A NULL id is kept as null, since getLong would give 0.
            return new Cigarette(cursor.isNull(0) ? null : cursor.getLong(0), cursor.getLong(1),
                cursor.getString(2));
         case 1:
            return new CigaretteInterval(cursor.getString(0), cursor.getLong(1), cursor.getLong(2));
         case 2:
            return new StartCost(cursor.getString(0), cursor.getLong(1), cursor.getInt(2),
                cursor.getFloat(3), cursor.getFloat(4));
         case 3:
            return new Strength(cursor.isNull(0) ? null : cursor.getLong(0), cursor.getLong(1),
                cursor.getString(2), cursor.getLong(3));
         // default serves relation 4 and any number outside 0 to 3.
         default:
            return new Weakness(cursor.isNull(0) ? null : cursor.getLong(0), cursor.getLong(1),
                cursor.getString(2), cursor.getLong(3));
      }
   }
}
