package app.filter.indicator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Composable body with no content; it only skips the group when the composer allows it.
 */
public final class EmptyComposable implements Function2 {
   public static final EmptyComposable INSTANCE = new EmptyComposable();

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer) composerArg;
      // Low two bits equal to 2 mean no argument changed, so the group is skipped only when the
      // composer also reports it may skip.
      if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
