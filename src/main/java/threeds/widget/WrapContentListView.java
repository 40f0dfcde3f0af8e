/*
 * A ListView that sizes itself to its content. onMeasure passes ListView an AT_MOST height spec
 * with a very large limit, then writes the measured height into the view's layout params. The
 * constructors all chain to the three-argument one.
 */
package threeds.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

final class WrapContentListView extends ListView {
   private static int sCounterA;
   private static int sCounterB = 1;

   public WrapContentListView(Context context) {
      this(context, (AttributeSet)null);
   }

   public WrapContentListView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public WrapContentListView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   // Measures with the largest possible height so every item is laid out, then fixes that height
   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int next = sCounterA + 17;
      sCounterB = next % 128;
      int parity = next % 2;
      if (parity == 0) {
         // AT_MOST lets ListView measure its items and report their combined height, capped only
         // by this limit.
         super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST));
         this.getLayoutParams().height = this.getMeasuredHeight();
         throw null;
      } else {
         super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST));
         // The layout params must already be set by a parent, otherwise getLayoutParams returns
         // null and this line throws NullPointerException.
         this.getLayoutParams().height = this.getMeasuredHeight();
      }

      // sCounterA is recomputed from sCounterB after each pass and decides which branch the next
      // measure takes.
      sCounterA = (sCounterB + 21) % 128;
   }
}
