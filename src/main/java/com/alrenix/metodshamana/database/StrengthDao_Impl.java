/*
 * Implements the strength DAO on Room. Writes use Completables over adapters built once in the
 * constructor, and reads bind a day key into SQL and pass the statement to StrengthQueryCallable
 * with a per-query selector. Two reads are one-shot Singles, while the daily sum and maximum of
 * strength_time_sec are Flowables that re-run whenever the strength table changes. Queries match
 * year_month_day_key by exact string equality, so callers must format the day key the same way it
 * was stored.
 */
package com.alrenix.metodshamana.database;

import daosupport.InsertionAdapter;
import daosupport.DeletionOrUpdateAdapter;
import daosupport.ListInsertCallable;
import daosupport.StrengthQueryCallable;
import daosupport.StrengthCallable;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.alrenix.metodshamana.database.entity.Strength;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

final public class StrengthDao_Impl extends StrengthDao {
   final public RoomDatabase __db;

   final public EntityInsertionAdapter<Strength> __insertionAdapterOfStrength;

   final public EntityDeletionOrUpdateAdapter<Strength> __deletionAdapterOfStrength;

   final public EntityDeletionOrUpdateAdapter<Strength> __updateAdapterOfStrength;

   public StrengthDao_Impl(@NonNull final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfStrength = new InsertionAdapter(__db, 3);
      this.__deletionAdapterOfStrength = new DeletionOrUpdateAdapter(__db, 6);
      this.__updateAdapterOfStrength = new DeletionOrUpdateAdapter(__db, 7);
   }

   /**
    * No type converters are needed, so the list is empty.
    */
   @NonNull
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   /**
    * Each subscription to the returned Completable runs the write again; the three single-item
    * writes differ only in StrengthCallable's trailing selector.
    */
   @Override
   public Completable insert(final Strength item) {
      return Completable.fromCallable(new StrengthCallable(this, item, 0));
   }

   /**
    * The leading 3 is the same integer given to this DAO's insertion adapter.
    */
   @Override
   public Completable insert(final List<? extends Strength> items) {
      return Completable.fromCallable(new ListInsertCallable(3, this, items));
   }

   @Override
   public Completable update(final Strength item) {
      return Completable.fromCallable(new StrengthCallable(this, item, 2));
   }

   @Override
   public Completable delete(final Strength item) {
      return Completable.fromCallable(new StrengthCallable(this, item, 1));
   }

   /**
    * Returns every row whose key equals yearMonthDay exactly; a day with no rows gives no matches.
    */
   @Override
   public Single<List<Strength>> getStrengthByDay(final String yearMonthDay) {
      final String _sql = "SELECT * FROM strength WHERE year_month_day_key=?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindString(_argIndex, yearMonthDay);
      return RxRoom.createSingle(new StrengthQueryCallable(this, _statement, 0));
   }

   /**
    * The subquery picks the latest date_millis, and every row tied on that value matches. An empty
    * table makes the subquery NULL, so no row matches.
    */
   @Override
   public Single<Strength> getStrengthByDate() {
      final String _sql = "SELECT * FROM strength WHERE date_millis=(SELECT MAX(date_millis) FROM strength)";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      return RxRoom.createSingle(new StrengthQueryCallable(this, _statement, 1));
   }

   /**
    * SUM yields NULL, not 0, when no row has the key. The false flag runs the query outside a
    * transaction, and only changes to strength trigger a re-query.
    */
   @Override
   public Flowable<Long> getTodayStrengthTime(final String yearMonthDay) {
      final String _sql = "SELECT SUM(strength_time_sec) FROM strength WHERE year_month_day_key=?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindString(_argIndex, yearMonthDay);
      return RxRoom.createFlowable(__db, false, new String[]{"strength"}, new StrengthQueryCallable(this, _statement, 2));
   }

   /**
    * MAX likewise yields NULL for a day with no rows; rows of 30 and 45 seconds give 45 here,
    * where the sum above gives 75.
    */
   @Override
   public Flowable<Long> getMaxTodayStrengthTime(final String yearMonthDay) {
      final String _sql = "SELECT MAX(strength_time_sec) FROM strength WHERE year_month_day_key=?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindString(_argIndex, yearMonthDay);
      return RxRoom.createFlowable(__db, false, new String[]{"strength"}, new StrengthQueryCallable(this, _statement, 3));
   }
}
