/*
 * Re-invokes one of three list composables with the stored items and selection callback when
 * called as a (Composer, Int) function. $action 0 draws SelectionList, 1 draws EventListPicker,
 * and any other value draws ProductsList. Each call passes the stored changed mask, with bit 1
 * set, through updateChangedFlags; the second invoke argument is not used.
 */
package app.callback2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlin.Unit;

import app.screens2.ScreenStates;
import app.screens2.SelectionListKt;

import app.ui10.ShopComposables;

import androidx.compose.runtime.Composer;

public final class ComposableDispatcher implements Function2 {
   public final int $action;
   public final ArrayList items;
   public final Function1 onSelect;
   /**
    * Changed bitmask captured at construction and reused for every re-invocation.
    */
   public final int changed;

   public ComposableDispatcher(ArrayList items, Function1 onSelect, int changed, int action) {
      this.$action = action;
      this.items = items;
      this.onSelect = onSelect;
      this.changed = changed;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      switch ($action) {
         case 0:
            // ORing in 1 sets the lowest bit before updateChangedFlags normalizes the mask; the
            // other two branches do the same.
            SelectionListKt.SelectionList(this.items, this.onSelect, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;
         case 1:
            ScreenStates.EventListPicker(this.items, this.onSelect, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;
         default:
            ShopComposables.ProductsList(this.items, this.onSelect, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            break;
      }

      return Unit.INSTANCE;
   }
}
