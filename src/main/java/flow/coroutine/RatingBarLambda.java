/*
 * Recompose callback that draws the rating bar again with the captured modifier, value, max and
 * onChange, using the composer Compose passes in.
 */
package flow.coroutine;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.ui10.RemoteScreens;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RatingBarLambda implements Function2 {

   public final Modifier modifier;
   public final int value;
   public final int max;
   public final Function1 onChange;
   public final int changed;

   public RatingBarLambda(Modifier modifier, int value, int max, Function1 onChange, int changed) {
      this.modifier = modifier;
      this.value = value;
      this.max = max;
      this.onChange = onChange;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // ORing 1 sets bit 0 of the captured flags, so 6 becomes 7, before updateChangedFlags
      // adjusts them for this call.
      RemoteScreens.ratingBar(this.modifier, this.value, this.max, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
