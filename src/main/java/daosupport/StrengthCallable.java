package daosupport;

import com.alrenix.metodshamana.database.StrengthDao_Impl;
import com.alrenix.metodshamana.database.entity.Strength;

import java.util.concurrent.Callable;

/**
 * Writes one Strength in a transaction: 0 inserts (or replaces), 1 deletes, 2 updates.
 */
final public class StrengthCallable implements Callable<Void> {
   private final StrengthDao_Impl impl;

   private final Strength item;

   private final int operation;

   public StrengthCallable(final StrengthDao_Impl impl, final Strength item, final int operation) {
      this.impl = impl;
      this.item = item;
      this.operation = operation;
   }

   @Override
   public Void call() {
      impl.__db.runInTransaction(() -> {
         if (operation == 0) {
            impl.__insertionAdapterOfStrength.insert(item);
         } else if (operation == 1) {
            impl.__deletionAdapterOfStrength.handle(item);
         } else {
            impl.__updateAdapterOfStrength.handle(item);
         }
      });
      return null;
   }
}
