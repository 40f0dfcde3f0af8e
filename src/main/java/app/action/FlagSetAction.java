/*
 * Marks the given favorite as selected and then passes that same favorite to the onSelected
 * callback when invoked as a no-argument function. Every $action value, including values other
 * than 0 and 1, takes the same steps, so the action code picks a branch but not an outcome.
 */
package app.action;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.favorite.Favorite;

import kotlin.Unit;

public final class FlagSetAction implements Function0 {
   public final int $action;
   public final Favorite favorite;
   public final Function1 onSelected;


   public FlagSetAction(Favorite favorite, Function1 onSelected, int action) {
      this.$action = action;
      this.favorite = favorite;
      this.onSelected = onSelected;
   }

   @Override
   public Object invoke() {
      switch ($action) {
         case 0:
                  // The flag is set before the callback runs, so the callback always receives a
                  // favorite that is already selected.
                  this.favorite.setSelected(true);
                  Favorite item = this.favorite;
                  this.onSelected.invoke(item);
                  return Unit.INSTANCE;
         case 1:

            this.favorite.setSelected(true);
            item = this.favorite;
            this.onSelected.invoke(item);
            return Unit.INSTANCE;
         default:
            this.favorite.setSelected(true);
            item = this.favorite;
            this.onSelected.invoke(item);
            return Unit.INSTANCE;
      }
   }
}
