/*
 * Gives reactive access to the cigarette_intervals table. Single and list inserts both go through
 * ListInsertCallable with entity number 1, and update and delete each run one adapter call inside
 * a transaction. The two count queries share readCount, which wraps the query in a Single. The
 * adapters are built once in the constructor around the same database, and the DAO itself, whose
 * fields are public, is handed to ListInsertCallable.
 */
package com.alrenix.metodshamana.database;

import daosupport.InsertionAdapter;
import daosupport.DeletionOrUpdateAdapter;
import daosupport.ListInsertCallable;
import daosupport.StrengthQueryCallable;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;

import com.alrenix.metodshamana.database.entity.CigaretteInterval;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for cigarette_intervals, whose primary key is the day key. Write methods are
 * Completables that run only when subscribed.
 */
final public class CigaretteIntervalDao_Impl extends CigaretteIntervalDao {
   final public RoomDatabase __db;

   final public EntityInsertionAdapter<CigaretteInterval> __insertionAdapterOfCigaretteInterval;

   final public EntityDeletionOrUpdateAdapter<CigaretteInterval> __deletionAdapterOfCigaretteInterval;

   final public EntityDeletionOrUpdateAdapter<CigaretteInterval> __updateAdapterOfCigaretteInterval;

   public CigaretteIntervalDao_Impl(@NonNull final RoomDatabase __db) {
      this.__db = __db;
      // Entity number 1 is cigarette_intervals, the same numbering the cigarettes DAO's relation
      // table uses. The delete and update adapters share one class and differ only in their
      // numbers, 2 and 3, so swapping the numbers would swap what delete and update do.
      this.__insertionAdapterOfCigaretteInterval = new InsertionAdapter(__db, 1);
      this.__deletionAdapterOfCigaretteInterval = new DeletionOrUpdateAdapter(__db, 2);
      this.__updateAdapterOfCigaretteInterval = new DeletionOrUpdateAdapter(__db, 3);
   }

   @NonNull
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public Completable insert(final CigaretteInterval item) {
      // Wrapping the one item in an immutable one-element list lets both insert overloads share
      // the same callable.
      return Completable.fromCallable(new ListInsertCallable(1, this, Collections.singletonList(item)));
   }

   @Override
   public Completable insert(final List<? extends CigaretteInterval> items) {
      return Completable.fromCallable(new ListInsertCallable(1, this, items));
   }

   @Override
   public Completable update(final CigaretteInterval item) {
      // runInTransaction makes the adapter's write commit or roll back as a unit; fromAction
      // completes when the lambda returns and errors if it throws.
      return Completable.fromAction(() -> __db.runInTransaction(() -> {
         __updateAdapterOfCigaretteInterval.handle(item);
      }));
   }

   @Override
   public Completable delete(final CigaretteInterval item) {
      return Completable.fromAction(() -> __db.runInTransaction(() -> {
         __deletionAdapterOfCigaretteInterval.handle(item);
      }));
   }

   @Override
   public Single<Long> getInterval(final String yearMonthDayKey) {
      // Counting the primary key column for one key gives 0 or 1, so the Single tells whether that
      // day has a saved interval: a stored key yields 1, an unknown one 0, never an empty result.
      final String _sql = "SELECT COUNT(year_month_day_key) FROM cigarette_intervals WHERE year_month_day_key=?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      // Parameter indexes are 1-based and match the single ? in the SQL, which is why acquire was
      // told 1 argument.
      _statement.bindString(1, yearMonthDayKey);
      return readCount(_statement);
   }

   @Override
   public Single<Long> getSavedIntervalsCount() {
      final String _sql = "SELECT COUNT(year_month_day_key) FROM cigarette_intervals";
      // With no WHERE clause this counts every saved day, so 3 stored day rows give 3.
      return readCount(RoomSQLiteQuery.acquire(_sql, 0));
   }

   /**
    * COUNT gives one row, so the Single emits the count; EmptyResultSetException covers a NULL.
    */
   private Single<Long> readCount(final RoomSQLiteQuery _statement) {
      // RxRoom.createSingle defers the callable, so the query runs on each subscription, not when
      // the public method is called.
      return RxRoom.createSingle(() -> {
         // false keeps the cursor as returned, without copying it into memory first.
         final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
         try {
            final Long _result = StrengthQueryCallable.readLong(_cursor);
            if (_result == null) {
               throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            return _result;
         } finally {
            // Closing in finally releases the cursor on the EmptyResultSetException path as well.
            _cursor.close();
         }
      });
   }
}
