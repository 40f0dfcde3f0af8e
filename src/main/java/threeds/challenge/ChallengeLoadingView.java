/*
 * Supplies the challenge loading screen: every constructor chains to the three-argument one, which
 * hands off to the base view and then disables the cancel button when the view has one.
 * getLayoutResId wraps this view in an array and passes it to the static resolveLayoutResId, which
 * reads shared static counters and an identity-hash check before returning the loading layout id.
 */
package threeds.challenge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.adyen.threeds2.R;

public final class ChallengeLoadingView extends threeds.challenge.BaseChallengeView<threeds.data.ChallengeData, threeds.listener.ChallengeListener> {
   private static int sCounter = 1;
   private static int sNext;

   public ChallengeLoadingView(Context context) {
      this(context, (AttributeSet)null);
   }

   /**
    * Only args[0] is read, and it must be a ChallengeLoadingView or the cast throws
    * ClassCastException; the id comes back boxed as an Integer.
    */
   public static Object resolveLayoutResId(Object[] args, int key, int keyComplement, int hash) {
      int next = sCounter + 111;
      sNext = next % 128;
      // With sCounter at 1, next is 112, which is even, so execution continues to the layout
      // lookup.
      if (next % 2 != 0) {
         throw null;
      }

      int layoutResId = R.layout.a3ds2_view_challenge_loading;

      // Integrity check derived from the view's identity hash; throws when it does not hold
      int identityHash = System.identityHashCode((threeds.challenge.ChallengeLoadingView)args[0]);
      int left = -1790307720
            - 272 * ((identityHash & ~0xbcadcd26) | (~identityHash & ~0xf3fab7ff))
            - 272 * (~(identityHash | 0x3ca5c826) | 0x80080500)
            + 272 * (~(identityHash | 0xc35a37d9) | 0x73f2b2ff);
      int right = 0x9840fb97
            + 184 * (~identityHash | 0xfe97a6ab)
            + 184 * ((identityHash & ~0x7a83a68b) | 0x28828200 | 0x84140020);
      if (left <= right) {
         throw null;
      }

      return layoutResId;
   }

   @Override
   public final int getLayoutResId() {
      // The boxed Integer is unboxed here, so the caller receives a plain layout id.
      return ((Integer)resolveLayoutResId(new Object[]{this}, 1418107862, -1418107862, System.identityHashCode(this))).intValue();
   }

   public ChallengeLoadingView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public ChallengeLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Button cancelButton = (Button)this.findViewById(R.id.button_cancel);
      // findViewById gives null when the layout has no button_cancel, so setEnabled runs only if
      // the button was found.
      if (cancelButton != null) {
         cancelButton.setEnabled(false);
      }

   }
}
