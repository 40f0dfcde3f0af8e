/*
 * Holds the arguments of Painter.Table so Compose can run the table again with the same data.
 * invoke takes the Composer from its first argument, ignores the second, and rebuilds both flag
 * words before calling Table. Labels and values are stored as Object and cast back to List at the
 * call.
 */
package app.chart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.screens2.Painter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TableLambda implements Function2 {

   public final Modifier modifier;
   public final Object labels;
   public final Object values;
   public final Float maxValue;
   public final int value;
   public final int secondValue;
   public final boolean enabled;
   public final ArrayList entries;
   public final Function1 labelFormatter;
   public final Function0 onClick;
   /**
    * Both flag words from the first call are stored, because Table takes both.
    */
   public final int $changed;
   public final int $changed1;

   public TableLambda(Modifier modifier, List labels, List values, Float maxValue, int value, int secondValue, boolean enabled, ArrayList entries, Function1 labelFormatter, Function0 onClick, int $changed, int $changed1) {
      this.modifier = modifier;
      this.labels = labels;
      this.values = values;
      this.maxValue = maxValue;
      this.value = value;
      this.secondValue = secondValue;
      this.enabled = enabled;
      this.entries = entries;
      this.labelFormatter = labelFormatter;
      this.onClick = onClick;
      this.$changed = $changed;
      this.$changed1 = $changed1;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      // Only the first flag word gets bit 0 set. The second still passes through
      // updateChangedFlags, unlike ChartLambda, which hands its second word over untouched.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
      int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
      Painter.Table(this.modifier, (List)this.labels, (List)this.values, this.maxValue, this.value, this.secondValue, this.enabled, this.entries, this.labelFormatter, this.onClick, composer, changed, changed1);
      return Unit.INSTANCE;
   }
}
