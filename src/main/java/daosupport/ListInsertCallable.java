/*
 * call picks the DAO's database and insertion adapter by the dao number, reading public fields of
 * the DAO implementation. It then inserts the whole list inside runInTransaction, so the rows
 * commit together or not at all. It returns null, as a Callable<Void> must.
 */
package daosupport;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.alrenix.metodshamana.database.CigaretteIntervalDao_Impl;
import com.alrenix.metodshamana.database.CigarettesDao_Impl;
import com.alrenix.metodshamana.database.StartCostDao_Impl;
import com.alrenix.metodshamana.database.StrengthDao_Impl;
import com.alrenix.metodshamana.database.WeaknessesDao_Impl;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts a list in one transaction through the DAO's insertion adapter. The int names the DAO
 * (the entity numbers of InsertionAdapter): 0 CigarettesDao_Impl, 1 CigaretteIntervalDao_Impl,
 * 2 StartCostDao_Impl, 3 StrengthDao_Impl, 4 WeaknessesDao_Impl.
 */
final public class ListInsertCallable implements Callable<Void> {
   private final int dao;

   private final Object impl;

   /**
    * This is the caller's list itself and not a copy, so changes made to it before call runs
    * change what gets inserted.
    */
   private final List<?> items;

   public ListInsertCallable(final int dao, final Object impl, final List<?> items) {
      this.dao = dao;
      this.impl = impl;
      this.items = items;
   }

   @Override
   @SuppressWarnings("unchecked")
   public Void call() {
      final RoomDatabase _db;
      final EntityInsertionAdapter _adapter;
      // Any number other than 0 to 3 is treated as WeaknessesDao_Impl, so impl must match the
      // number or the cast fails.
      switch (dao) {
         case 0:
            _db = ((CigarettesDao_Impl) impl).__db;
            _adapter = ((CigarettesDao_Impl) impl).__insertionAdapterOfCigarette;
            break;
         case 1:
            _db = ((CigaretteIntervalDao_Impl) impl).__db;
            _adapter = ((CigaretteIntervalDao_Impl) impl).__insertionAdapterOfCigaretteInterval;
            break;
         case 2:
            _db = ((StartCostDao_Impl) impl).__db;
            _adapter = ((StartCostDao_Impl) impl).__insertionAdapterOfStartCost;
            break;
         case 3:
            _db = ((StrengthDao_Impl) impl).__db;
            _adapter = ((StrengthDao_Impl) impl).__insertionAdapterOfStrength;
            break;
         default:
            _db = ((WeaknessesDao_Impl) impl).__db;
            _adapter = ((WeaknessesDao_Impl) impl).__insertionAdapterOfWeakness;
      }
      // An empty list opens a transaction and inserts nothing.
      _db.runInTransaction(() -> _adapter.insert(items));
      return null;
   }
}
