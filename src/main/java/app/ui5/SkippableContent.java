/*
 * Composable body that renders nothing; it only lets the composer skip the group when that is
 * allowed. Both kinds behave the same.
 */
package app.ui5;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class SkippableContent implements Function2 {
   public static final SkippableContent NORMAL = new SkippableContent(0);
   public static final SkippableContent ALTERNATE = new SkippableContent(1);
   public final int kind;

   public SkippableContent(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      switch(this.kind) {
      default: {
         Composer composer = (Composer)composerArg;
         // Skips only when the low two changed bits equal 2 and the composer is skipping. For
         // example, 6 & 3 = 2 may skip, while 3 & 3 = 3 falls through and still emits nothing.
         if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 0: {
         Composer composer = (Composer)composerArg;
         if ((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
