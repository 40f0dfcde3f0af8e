/*
 * Abstract base holding a text label, a float value and a nullable boxed timestamp.
 */
package app.chart;

public abstract class LabelledValue {

   public final String label;
   public final float value;
   public final Long timestamp;

   public LabelledValue(String label, float value, Long timestamp) {
      this.label = label;
      this.value = value;
      this.timestamp = timestamp;
   }
}
