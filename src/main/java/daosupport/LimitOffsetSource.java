package daosupport;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.paging.PositionalDataSource;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Pages a query with LIMIT and OFFSET, each load in one transaction. It invalidates itself when any
 * of the given tables changes, so the paging library then asks its factory for a new one.
 */
public abstract class LimitOffsetSource<T> extends PositionalDataSource<T> {
   private final RoomDatabase db;

   private final RoomSQLiteQuery query;

   private final InvalidationTracker.Observer observer;

   protected LimitOffsetSource(@NonNull final RoomDatabase db, @NonNull final RoomSQLiteQuery query,
       @NonNull final String... tables) {
      this.db = db;
      this.query = query;
      this.observer = new InvalidationTracker.Observer(tables) {
         @Override
         public void onInvalidated(@NonNull final Set<String> changedTables) {
            invalidate();
         }
      };
   }

   /**
    * Turns the rows of one page into items; called inside the page's transaction.
    */
   @NonNull
   protected abstract List<T> convertRows(@NonNull Cursor cursor);

   @Override
   public void loadInitial(@NonNull final LoadInitialParams params,
       @NonNull final LoadInitialCallback<T> callback) {
      // Registered here, off the main thread, as registering reads the database. The tracker
      // holds the observer weakly, so it goes away with this source.
      db.getInvalidationTracker().addWeakObserver(observer);
      List<T> _rows = Collections.emptyList();
      int _position = 0;
      final int _total;
      db.beginTransaction();
      try {
         final RoomSQLiteQuery _count = acquire("SELECT COUNT(*) FROM ( " + query.getSql() + " )", 0);
         try (Cursor _cursor = DBUtil.query(db, _count, false, null)) {
            _total = _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
         } finally {
            _count.release();
         }
         if (_total > 0) {
            _position = computeInitialLoadPosition(params, _total);
            _rows = load(_position, computeInitialLoadSize(params, _position, _total));
         }
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }
      callback.onResult(_rows, _position, _total);
   }

   @Override
   public void loadRange(@NonNull final LoadRangeParams params,
       @NonNull final LoadRangeCallback<T> callback) {
      callback.onResult(load(params.startPosition, params.loadSize));
   }

   private List<T> load(final int position, final int size) {
      final RoomSQLiteQuery _page = acquire("SELECT * FROM ( " + query.getSql() + " ) LIMIT ? OFFSET ?", 2);
      _page.bindLong(_page.getArgCount() - 1, size);
      _page.bindLong(_page.getArgCount(), position);
      db.beginTransaction();
      try (Cursor _cursor = DBUtil.query(db, _page, false, null)) {
         final List<T> _rows = convertRows(_cursor);
         db.setTransactionSuccessful();
         return _rows;
      } finally {
         db.endTransaction();
         _page.release();
      }
   }

   /**
    * The wrapped query with its bound arguments, followed by extra free arguments.
    */
   private RoomSQLiteQuery acquire(final String sql, final int extraArgs) {
      final RoomSQLiteQuery _query = RoomSQLiteQuery.acquire(sql, query.getArgCount() + extraArgs);
      _query.copyArgumentsFrom(query);
      return _query;
   }
}
