/*
 * Captures every argument of ChartScreen.Chart so Compose can call the chart again later with the
 * same inputs. The constructor stores the arguments as given, and invoke takes the Composer from
 * its first argument, ignores the second, and replays the call. The labels list is held as Object
 * and cast back to List on the way out.
 */
package app.chart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.screens2.ChartScreen;

import java.util.List;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChartLambda implements Function2 {

   public final Modifier modifier;
   public final Object labels;
   public final Float maxValue;
   public final GraphRange range;
   public final int value;
   public final long color;
   public final boolean enabled;
   public final String format;
   public final Function1 labelFormatter;
   public final Function0 onClick;
   /**
    * The two Compose flag words from the first call; only $changed is adjusted on replay.
    */
   public final int $changed;
   public final int $dirty1;

   public ChartLambda(Modifier modifier, List labels, Float maxValue, GraphRange range, int value, long color, boolean enabled, String format, Function1 labelFormatter, Function0 onClick, int $changed, int $dirty1) {
      this.modifier = modifier;
      this.labels = labels;
      this.maxValue = maxValue;
      this.range = range;
      this.value = value;
      this.color = color;
      this.enabled = enabled;
      this.format = format;
      this.labelFormatter = labelFormatter;
      this.onClick = onClick;
      this.$changed = $changed;
      this.$dirty1 = $dirty1;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      // Sets bit 0 on the stored flags before updateChangedFlags, while $dirty1 reaches Chart
      // exactly as stored.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
      ChartScreen.Chart(this.modifier, (List)this.labels, this.maxValue, this.range, this.value, this.color, this.enabled, this.format, this.labelFormatter, this.onClick, composer, changed, this.$dirty1);
      return Unit.INSTANCE;
   }
}
