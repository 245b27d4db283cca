package callbacks;

import androidx.collection.ArrayMap;

import com.alrenix.metodshamana.database.CigarettesDao_Impl;
import com.alrenix.metodshamana.database.StartCostDao_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The batch callback of RelationUtil.recursiveFetchArrayMap: sends each batch of at most 999 day
 * keys back into the DAO's relation fetch. A StartCostDao_Impl has one relation (its cigarettes)
 * and ignores the int; for a CigarettesDao_Impl it is the relation number of
 * CigarettesDao_Impl.__fetchRelationship.
 */
final public class RelationFetchCallback implements Function1<ArrayMap, Unit> {
   private final Object impl;

   private final int relation;

   public RelationFetchCallback(final Object impl, final int relation) {
      this.impl = impl;
      this.relation = relation;
   }

   @Override
   @SuppressWarnings("unchecked")
   public Unit invoke(final ArrayMap map) {
      if (impl instanceof StartCostDao_Impl) {
         return StartCostDao_Impl.fetchCigarettesRelation((StartCostDao_Impl) impl, map);
      }
      ((CigarettesDao_Impl) impl).__fetchRelationship(map, relation);
      return Unit.INSTANCE;
   }
}
