package daosupport;

import com.alrenix.metodshamana.database.StartCostDao_Impl;
import com.alrenix.metodshamana.database.entity.StartCost;

import java.util.concurrent.Callable;

/**
 * Writes one StartCost in a transaction: 0 inserts (or replaces), 1 deletes, 2 updates.
 */
final public class StartCostCallable implements Callable<Void> {
   private final StartCostDao_Impl impl;

   private final StartCost item;

   private final int operation;

   public StartCostCallable(final StartCostDao_Impl impl, final StartCost item, final int operation) {
      this.impl = impl;
      this.item = item;
      this.operation = operation;
   }

   @Override
   public Void call() {
      impl.__db.runInTransaction(() -> {
         if (operation == 0) {
            impl.__insertionAdapterOfStartCost.insert(item);
         } else if (operation == 1) {
            impl.__deletionAdapterOfStartCost.handle(item);
         } else {
            impl.__updateAdapterOfStartCost.handle(item);
         }
      });
      return null;
   }
}
