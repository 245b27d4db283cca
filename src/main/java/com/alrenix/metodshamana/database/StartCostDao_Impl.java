/*
 * Implements the start-cost DAO on a Room database. Writes go through adapters built once in the
 * constructor and run inside RxJava Completables. The two range queries bind dateFrom and dateTo
 * into the same SQL and hand the statement to SavingQueryCallable, once as a table-observing
 * Flowable and once as a one-shot Single, typed as CostsDaily lists. The observed tables include
 * cigarettes, which the relation fetcher at the end reads by year_month_day_key to fill per-key
 * Cigarette lists. Nothing reads or writes the database until a returned stream is subscribed.
 */
package com.alrenix.metodshamana.database;

import callbacks.RelationFetchCallback;

import daosupport.InsertionAdapter;
import daosupport.DeletionOrUpdateAdapter;
import daosupport.ListInsertCallable;
import daosupport.StartCostCallable;
import daosupport.SavingQueryCallable;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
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
import com.alrenix.metodshamana.database.entity.CostsDaily;
import com.alrenix.metodshamana.database.entity.StartCost;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

final public class StartCostDao_Impl extends StartCostDao {
   final public RoomDatabase __db;

   final public EntityInsertionAdapter<StartCost> __insertionAdapterOfStartCost;

   final public EntityDeletionOrUpdateAdapter<StartCost> __deletionAdapterOfStartCost;

   final public EntityDeletionOrUpdateAdapter<StartCost> __updateAdapterOfStartCost;

   /**
    * Each adapter is created once here and reused by every later write made through this instance.
    */
   public StartCostDao_Impl(@NonNull final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfStartCost = new InsertionAdapter(__db, 2);
      this.__deletionAdapterOfStartCost = new DeletionOrUpdateAdapter(__db, 4);
      this.__updateAdapterOfStartCost = new DeletionOrUpdateAdapter(__db, 5);
   }

   /**
    * No type converters are needed, so the list is empty.
    */
   @NonNull
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   /**
    * Completable.fromCallable defers the insert until subscription and runs it again for each
    * subscription, so subscribing twice inserts twice.
    */
   @Override
   public Completable insert(final StartCost item) {
      return Completable.fromCallable(new StartCostCallable(this, item, 0));
   }

   /**
    * The leading 2 is the same integer given to this DAO's insertion adapter in the constructor.
    */
   @Override
   public Completable insert(final List<? extends StartCost> items) {
      return Completable.fromCallable(new ListInsertCallable(2, this, items));
   }

   /**
    * The single-item insert, update and delete all use StartCostCallable and differ only in its
    * trailing selector (0, 2 and 1).
    */
   @Override
   public Completable update(final StartCost item) {
      return Completable.fromCallable(new StartCostCallable(this, item, 2));
   }

   @Override
   public Completable delete(final StartCost item) {
      return Completable.fromCallable(new StartCostCallable(this, item, 1));
   }

   /**
    * Both bounds are exclusive: with dateFrom 100 and dateTo 200, rows at exactly 100 or 200 are
    * left out, and dateFrom >= dateTo yields no rows. The Flowable observes cigarettes as well as
    * start_cots, so a change to either table re-runs the query, and the true flag runs each query
    * in a transaction.
    */
   @Override
   public Flowable<List<CostsDaily>> getSaving(final long dateFrom, final long dateTo) {
      final String _sql = "SELECT * FROM start_cots WHERE date_millis > ? AND date_millis < ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, dateFrom);
      _argIndex = 2;
      _statement.bindLong(_argIndex, dateTo);
      return RxRoom.createFlowable(__db, true, new String[]{"cigarettes",
          "start_cots"}, new SavingQueryCallable(this, _statement));
   }

   /**
    * Uses the same SQL and callable as getSaving, but emits once per subscription instead of
    * following later table changes.
    */
   @Override
   public Single<List<CostsDaily>> getSavingList(final long dateFrom, final long dateTo) {
      final String _sql = "SELECT * FROM start_cots WHERE date_millis > ? AND date_millis < ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, dateFrom);
      _argIndex = 2;
      _statement.bindLong(_argIndex, dateTo);
      return RxRoom.createSingle(new SavingQueryCallable(this, _statement));
   }

   // Entry point used by the relation fetch callback for large key sets.
   public static Unit fetchCigarettesRelation(StartCostDao_Impl impl, ArrayMap map) {
      // Unit.INSTANCE is the Kotlin value returned for a result that carries nothing.
      impl.__fetchRelationshipcigarettesAscomAlrenixMetodshamanaDatabaseEntityCigarette(map);
      return Unit.INSTANCE;
   }

   /**
    * Fills each list already present in _map with the cigarettes rows whose year_month_day_key
    * equals that list's key. Keys absent from _map are never added, and rows for other keys are
    * skipped, so the caller must put an empty list under every wanted key first.
    */
   public final void __fetchRelationshipcigarettesAscomAlrenixMetodshamanaDatabaseEntityCigarette(
       @NonNull final ArrayMap<String, ArrayList<Cigarette>> _map) {
      final Set<String> __mapKeySet = _map.keySet();
      // With no keys there is nothing to fetch, so no query is run.
      if (__mapKeySet.isEmpty()) {
        return;
      }
      // Beyond 999 keys one statement would need more bound parameters than SQLite's default limit
      // of 999. RelationUtil therefore splits the map into chunks of at most 999 and hands each
      // chunk to the callback, which comes back into this method.
      if (_map.size() > 999) {
        RelationUtil.recursiveFetchArrayMap(_map, true, new RelationFetchCallback(this, 1));
        return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT `id`,`date_millis`,`year_month_day_key` FROM `cigarettes` WHERE `year_month_day_key` IN (");
      final int _inputSize = __mapKeySet.size();
      // One placeholder per key: 3 keys give "IN (?,?,?)".
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      // Bind indices are 1-based and follow the key set's iteration order, matching the
      // placeholders one for one.
      int _argIndex = 1;
      for (String _item : __mapKeySet) {
        _stmt.bindString(_argIndex, _item);
        _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
      try {
        final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "year_month_day_key");
        // If the key column is missing from the result, no row can be matched to a list, so the
        // lists stay as they are; the finally block still closes the cursor.
        if (_itemKeyIndex == -1) {
          return;
        }
        // These fixed indices match the column order of the SELECT above, so reordering its
        // columns requires changing them too.
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfDateMillis = 1;
        final int _cursorIndexOfYearMonthDayKey = 2;
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          ArrayList<Cigarette> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Cigarette _item_1;
            final Long _tmpId;
            // A NULL id becomes a null Long rather than 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpDateMillis;
            _tmpDateMillis = _cursor.getLong(_cursorIndexOfDateMillis);
            final String _tmpYearMonthDayKey;
            _tmpYearMonthDayKey = _cursor.getString(_cursorIndexOfYearMonthDayKey);
            _item_1 = new Cigarette(_tmpId,_tmpDateMillis,_tmpYearMonthDayKey);
            _tmpRelation.add(_item_1);
          }
        }
      } finally {
        // Runs on every path, including the early return, so the cursor is never left open.
        _cursor.close();
      }
   }
}
