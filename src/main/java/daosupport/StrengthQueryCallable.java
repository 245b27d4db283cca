package daosupport;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.alrenix.metodshamana.database.StrengthDao_Impl;
import com.alrenix.metodshamana.database.entity.Strength;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a StrengthDao query each time it is called: 0 the day's rows as a list, 1 the first row
 * (EmptyResultSetException when there is none, so the Single fails), 2 and 3 the SUM or MAX in
 * column 0 as a Long, null when no row matched.
 */
final public class StrengthQueryCallable<T> implements Callable<T> {
   private final StrengthDao_Impl impl;

   private final RoomSQLiteQuery statement;

   private final int query;

   public StrengthQueryCallable(final StrengthDao_Impl impl, final RoomSQLiteQuery statement,
       final int query) {
      this.impl = impl;
      this.statement = statement;
      this.query = query;
   }

   @Override
   @SuppressWarnings("unchecked")
   public T call() {
      final Cursor _cursor = DBUtil.query(impl.__db, statement, false, null);
      try {
         if (query >= 2) {
            return (T) readLong(_cursor);
         }
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfDateMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "date_millis");
         final int _cursorIndexOfYearMonthDayKey = CursorUtil.getColumnIndexOrThrow(_cursor, "year_month_day_key");
         final int _cursorIndexOfStrengthTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "strength_time_sec");
         final List<Strength> _result = new ArrayList<Strength>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            _result.add(new Strength(
                _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId),
                _cursor.getLong(_cursorIndexOfDateMillis),
                _cursor.getString(_cursorIndexOfYearMonthDayKey),
                _cursor.getLong(_cursorIndexOfStrengthTimeSec)));
         }
         if (query == 0) {
            return (T) _result;
         }
         if (_result.isEmpty()) {
            throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
         }
         return (T) _result.get(0);
      } finally {
         _cursor.close();
      }
   }

   /**
    * Column 0 of the first row, or null when it is NULL or there is no row.
    */
   public static Long readLong(final Cursor cursor) {
      if (!cursor.moveToFirst() || cursor.isNull(0)) {
         return null;
      }
      return cursor.getLong(0);
   }
}
