/*
 * Wraps a composable lambda so it is skipped when the composer allows it. invoke checks the
 * incoming changed mask and either skips to the end of the group or calls the wrapped content with
 * a changed mask of 0. All five cases run the same steps, so variant does not affect behavior.
 */
package app.filter.indicator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Runs the wrapped content with no changed flags unless the composer may skip the group.
 */
public final class SkipGuard implements Function2 {
   public final int variant;
   /**
    * The wrapped body is invoked with the same composer that invoke received.
    */
   public final Function2 content;

   public SkipGuard(Function2 content, int variant) {
      this.variant = variant;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      switch (variant) {
         case 0: {
            Composer composer = (Composer) composerArg;
            // The skip happens only when the low two bits of the mask equal 2 and getSkipping() is
            // true. For example, a mask of 6 gives 6 & 3 = 2 and may skip, while a mask of 1 gives
            // 1 and always runs the content.
            if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The mask is boxed as an Integer because Function2.invoke takes Object arguments.
               Integer noChanges = 0;
               content.invoke(composer, noChanges);
            }
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Integer noChanges = 0;
               content.invoke(composer, noChanges);
            }
            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Integer noChanges = 0;
               content.invoke(composer, noChanges);
            }
            return Unit.INSTANCE;
         }
         case 3: {
            Composer composer = (Composer) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Integer noChanges = 0;
               content.invoke(composer, noChanges);
            }
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Integer noChanges = 0;
               content.invoke(composer, noChanges);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
