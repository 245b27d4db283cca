package daosupport;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.alrenix.metodshamana.database.WeaknessesDao_Impl;
import com.alrenix.metodshamana.database.entity.Weakness;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a WeaknessesDao query each time it is called. 1 reads the SUM in column 0 as a Long, null
 * when no row matched; 0 and 2 read the rows as a list of Weakness.
 */
final public class WeaknessQueryCallable<T> implements Callable<T> {
   private final WeaknessesDao_Impl impl;

   private final RoomSQLiteQuery statement;

   private final int query;

   public WeaknessQueryCallable(final WeaknessesDao_Impl impl, final RoomSQLiteQuery statement,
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
         if (query == 1) {
            return (T) StrengthQueryCallable.readLong(_cursor);
         }
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int _cursorIndexOfDateMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "date_millis");
         final int _cursorIndexOfYearMonthDayKey = CursorUtil.getColumnIndexOrThrow(_cursor, "year_month_day_key");
         final int _cursorIndexOfWeaknessTimeSec = CursorUtil.getColumnIndexOrThrow(_cursor, "weakness_time_sec");
         final List<Weakness> _result = new ArrayList<Weakness>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            _result.add(new Weakness(
                _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId),
                _cursor.getLong(_cursorIndexOfDateMillis),
                _cursor.getString(_cursorIndexOfYearMonthDayKey),
                _cursor.getLong(_cursorIndexOfWeaknessTimeSec)));
         }
         return (T) _result;
      } finally {
         _cursor.close();
      }
   }
}
