package app.auth.network;

import app.ui10.P3_2;

/** Supplies one of two client setups, selected by {@code which}. */
public final class LazySupplier implements kotlin.jvm.functions.Function0 {
   public final int which;
   public final AuthApiClient owner;

   public LazySupplier(AuthApiClient owner, int which) {
      this.which = which;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // 0 builds setup 2 and any other value builds setup 1.
      switch (which) {
         case 0:
            return P3_2.d(new ClientSetup(owner, 2));
         default:
            return P3_2.d(new ClientSetup(owner, 1));
      }
   }
}
