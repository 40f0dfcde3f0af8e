package app.chart;

import lv.b_2;

/**
 * Formats axis values; the mode picks padded or plain text.
 */
public final class AxisValueFormatter extends b_2 {

   // 0 pads the rounded value with trailing spaces, any other value prints it plain
   public final int mode;

   public AxisValueFormatter(int mode) {
      super();
      this.mode = mode;
   }

   @Override
   public final String a(float value) {
      switch(this.mode) {
      case 0:
         // Mode 0 appends five spaces after the rounded value, which widens the label.
         return ja.b_2.n(FA.a_2.i(value), "     ");
      default:
         return String.valueOf(FA.a_2.i(value));
      }
   }
}
