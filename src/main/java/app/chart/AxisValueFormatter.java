package app.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Formats axis values; the mode picks padded or plain text.
 */
public final class AxisValueFormatter extends ValueFormatter {

   // 0 pads the rounded value with trailing spaces, any other value prints it plain
   public final int mode;

   public AxisValueFormatter(int mode) {
      super();
      this.mode = mode;
   }

   @Override
   public final String getFormattedValue(float value) {
      switch(this.mode) {
      case 0:
         // Mode 0 appends five spaces after the rounded value, which widens the label.
         return kotlin.math.MathKt.roundToInt(value) + "     ";
      default:
         return String.valueOf(kotlin.math.MathKt.roundToInt(value));
      }
   }
}
