package daosupport;

import com.alrenix.metodshamana.database.WeaknessesDao_Impl;
import com.alrenix.metodshamana.database.entity.Weakness;

import java.util.concurrent.Callable;

/**
 * Writes one Weakness in a transaction: 0 inserts (or replaces), 1 deletes, 2 updates.
 */
final public class WeaknessCallable implements Callable<Void> {
   private final WeaknessesDao_Impl impl;

   private final Weakness item;

   private final int operation;

   public WeaknessCallable(final WeaknessesDao_Impl impl, final Weakness item, final int operation) {
      this.impl = impl;
      this.item = item;
      this.operation = operation;
   }

   @Override
   public Void call() {
      impl.__db.runInTransaction(() -> {
         if (operation == 0) {
            impl.__insertionAdapterOfWeakness.insert(item);
         } else if (operation == 1) {
            impl.__deletionAdapterOfWeakness.handle(item);
         } else {
            impl.__updateAdapterOfWeakness.handle(item);
         }
      });
      return null;
   }
}
