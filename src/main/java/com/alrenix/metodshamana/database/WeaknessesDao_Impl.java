/*
 * Implements this DAO on Room in the same shape as the strength DAO. Writes are deferred
 * Completables over adapters created once in the constructor, and reads hand their statement to
 * WeaknessQueryCallable with a per-query selector. The full listing and the per-day listing are
 * one-shot Singles, and the daily time sum is a Flowable that re-runs whenever its table changes.
 */
package com.alrenix.metodshamana.database;

import daosupport.InsertionAdapter;
import daosupport.DeletionOrUpdateAdapter;
import daosupport.ListInsertCallable;
import daosupport.WeaknessQueryCallable;
import daosupport.WeaknessCallable;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.alrenix.metodshamana.database.entity.Weakness;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

final public class WeaknessesDao_Impl extends WeaknessesDao {
   final public RoomDatabase __db;

   final public EntityInsertionAdapter<Weakness> __insertionAdapterOfWeakness;

   final public EntityDeletionOrUpdateAdapter<Weakness> __deletionAdapterOfWeakness;

   final public EntityDeletionOrUpdateAdapter<Weakness> __updateAdapterOfWeakness;

   /**
    * Each adapter is built once here and reused for every write made through this instance.
    */
   public WeaknessesDao_Impl(@NonNull final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfWeakness = new InsertionAdapter(__db, 4);
      this.__deletionAdapterOfWeakness = new DeletionOrUpdateAdapter(__db, 8);
      this.__updateAdapterOfWeakness = new DeletionOrUpdateAdapter(__db, 9);
   }

   /**
    * No type converters are needed, so the list is empty.
    */
   @NonNull
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   /**
    * Completable.fromCallable runs the write again on every subscription; insert, update and
    * delete differ only in the trailing selector.
    */
   @Override
   public Completable insert(final Weakness item) {
      return Completable.fromCallable(new WeaknessCallable(this, item, 0));
   }

   /**
    * The leading 4 is the same integer given to this DAO's insertion adapter.
    */
   @Override
   public Completable insert(final List<? extends Weakness> items) {
      return Completable.fromCallable(new ListInsertCallable(4, this, items));
   }

   @Override
   public Completable update(final Weakness item) {
      return Completable.fromCallable(new WeaknessCallable(this, item, 2));
   }

   @Override
   public Completable delete(final Weakness item) {
      return Completable.fromCallable(new WeaknessCallable(this, item, 1));
   }

   /**
    * Reads every row with no filter, so the result grows with the table. It is read once per
    * subscription and does not follow later changes.
    */
   @Override
   public Single<List<Weakness>> getWeaknesses() {
      final String _sql = "SELECT * FROM weaknesses";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      return RxRoom.createSingle(new WeaknessQueryCallable(this, _statement, 2));
   }

   /**
    * Matches year_month_day_key by exact string equality; a day with no rows gives no matches.
    */
   @Override
   public Single<List<Weakness>> getWeaknessesByDay(final String yearMonthDay) {
      final String _sql = "SELECT * FROM weaknesses WHERE year_month_day_key=?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindString(_argIndex, yearMonthDay);
      return RxRoom.createSingle(new WeaknessQueryCallable(this, _statement, 0));
   }

   /**
    * SUM yields NULL, not 0, for a day with no rows; rows of 20 and 40 seconds sum to 60. Only
    * changes to the table named in the SQL trigger a re-query.
    */
   @Override
   public Flowable<Long> getTodayWeaknessTime(final String yearMonthDay) {
      final String _sql = "SELECT SUM(weakness_time_sec) FROM weaknesses WHERE year_month_day_key=?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindString(_argIndex, yearMonthDay);
      return RxRoom.createFlowable(__db, false, new String[]{"weaknesses"}, new WeaknessQueryCallable(this, _statement, 1));
   }
}
