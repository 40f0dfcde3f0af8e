/*
 * Holds every argument of one ProgressBar call and replays that call when Compose invokes it with
 * a Composer. The stored changed mask gets bit 1 set and passes through updateChangedFlags, and a
 * trailing 0 is given as the last argument. The second invoke argument is ignored. Fields are
 * passed in constructor order, so this class must stay in step with the ProgressBar parameters.
 */
package app.progress;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ComposableScreenInvoker implements Function2 {
   public final Modifier modifier;
   /**
    * current and total are passed through unchanged; no range check happens here.
    */
   public final int current;
   public final int total;
   public final ProgressBarSize type;
   public final int title;
   public final int type1;
   public final boolean showText;
   public final boolean showText2;
   /**
    * A String, passed to ProgressBar in the slot right after the two boolean flags.
    */
   public final String resId;
   public final int $changed;

   public ComposableScreenInvoker(Modifier modifier, int current, int total,
                                  ProgressBarSize type, int title, int type1,
                                  boolean showText, boolean showText2, String resId, int $changed) {
      this.modifier = modifier;
      this.current = current;
      this.total = total;
      this.type = type;
      this.title = title;
      this.type1 = type1;
      this.showText = showText;
      this.showText2 = showText2;
      this.resId = resId;
      this.$changed = $changed;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The mask is rebuilt from the stored $changed on each call, never from changedArg.
      int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
      ProgressBarComposables.ProgressBar(
              this.modifier,
              this.current,
              this.total,
              this.type,
              this.title,
              this.type1,
              this.showText,
              this.showText2,
              this.resId,
              composer,
              changedFlags, 0);
      return Unit.INSTANCE;
   }
}
