/*
 * call walks one cursor twice. The first pass puts each day key into an ArrayMap with an empty
 * list. The DAO's relation fetch then fills those lists with cigarettes. The second pass builds
 * one CostsDaily per row and attaches its day's list. All three steps run inside one transaction.
 */
package daosupport;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.alrenix.metodshamana.database.StartCostDao_Impl;
import com.alrenix.metodshamana.database.entity.Cigarette;
import com.alrenix.metodshamana.database.entity.CostsDaily;
import com.alrenix.metodshamana.database.entity.StartCost;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads start_cots rows as CostsDaily with each day's cigarettes, in one transaction so both
 * tables are read together. The Flowable and the Single read the same way.
 */
final public class SavingQueryCallable implements Callable<List<CostsDaily>> {
   private final StartCostDao_Impl impl;

   private final RoomSQLiteQuery statement;

   public SavingQueryCallable(final StartCostDao_Impl impl, final RoomSQLiteQuery statement) {
      this.impl = impl;
      this.statement = statement;
   }

   @Override
   public List<CostsDaily> call() {
      impl.__db.beginTransaction();
      try {
         // statement is not released here, so its lifetime stays with the caller.
         final Cursor _cursor = DBUtil.query(impl.__db, statement, true, null);
         try {
            // getColumnIndexOrThrow fails at once if the query leaves out one of the five columns.
            final int _cursorIndexOfYearMonthDayKey = CursorUtil.getColumnIndexOrThrow(_cursor, "year_month_day_key");
            final int _cursorIndexOfDateMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "date_millis");
            final int _cursorIndexOfCigarettesPerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "cigarettes_per_day");
            final int _cursorIndexOfCigarettesPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "cigarette_price");
            final int _cursorIndexOfCigarettesCostPerDay = CursorUtil.getColumnIndexOrThrow(_cursor, "cigarettes_cost_per_day");
            final ArrayMap<String, ArrayList<Cigarette>> _collectionCigarettes = new ArrayMap<String, ArrayList<Cigarette>>();
            while (_cursor.moveToNext()) {
               // A day key seen twice keeps one entry, so both rows get the same list.
               _collectionCigarettes.put(_cursor.getString(_cursorIndexOfYearMonthDayKey), new ArrayList<Cigarette>());
            }
            // Rewinds to before the first row so the second loop starts again at row 0.
            _cursor.moveToPosition(-1);
            // Hands the keyed map to the DAO's relation fetch, which reaches the lists to fill by
            // day key.
            impl.__fetchRelationshipcigarettesAscomAlrenixMetodshamanaDatabaseEntityCigarette(_collectionCigarettes);
            final List<CostsDaily> _result = new ArrayList<CostsDaily>(_cursor.getCount());
            while (_cursor.moveToNext()) {
               final String _tmpKey = _cursor.getString(_cursorIndexOfYearMonthDayKey);
               final CostsDaily _item = new CostsDaily(new StartCost(_tmpKey,
                   _cursor.getLong(_cursorIndexOfDateMillis),
                   _cursor.getInt(_cursorIndexOfCigarettesPerDay),
                   _cursor.getFloat(_cursorIndexOfCigarettesPrice),
                   _cursor.getFloat(_cursorIndexOfCigarettesCostPerDay)));
               // Attaches the very list held in the map, not a copy.
               _item.setCigarettes(_collectionCigarettes.get(_tmpKey));
               _result.add(_item);
            }
            // Marked successful only once every row is built. An exception skips this line, so
            // endTransaction ends the transaction unsuccessful.
            impl.__db.setTransactionSuccessful();
            return _result;
         } finally {
            // The inner finally runs first, so the cursor is closed before the transaction ends.
            _cursor.close();
         }
      } finally {
         impl.__db.endTransaction();
      }
   }
}
