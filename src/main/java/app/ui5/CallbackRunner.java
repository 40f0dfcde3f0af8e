/*
 * Function0 that runs the onClick callback of a BackHandlerState when one is set, then returns
 * Unit.
 */
package app.ui5;

import kotlin.jvm.functions.Function0;

import topbar.BackHandlerState;

import kotlin.Unit;

public final class CallbackRunner implements Function0 {
   public final int kind;
   public final BackHandlerState id;

   public CallbackRunner(BackHandlerState id, int kind) {
      this.kind = kind;
      this.id = id;
   }

   @Override
   public final Object invoke() {
      // Both kinds follow the same path, and a null onClick turns the call into a no-op.
      switch (kind) {
         default:
            Function0 callback = id.getOnClick();
            if (callback != null) {
               callback.invoke();
            }
            return Unit.INSTANCE;
         case 0:
            callback = id.getOnClick();
            if (callback != null) {
               callback.invoke();
            }

            return Unit.INSTANCE;
      }
   }
}
