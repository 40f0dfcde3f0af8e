/*
 * Initializer for the two lazy clients of InAppPurchaseInterceptors. which 0 builds the request
 * client, and any other value builds the response client.
 */
package app.auth.network;

/** Builds one of the two interceptor clients, selected by {@code which}. */
public final class LazyInitializer implements kotlin.jvm.functions.Function0 {
   public final int which;
   public final InAppPurchaseInterceptors owner;

   public LazyInitializer(InAppPurchaseInterceptors owner, int which) {
      this.which = which;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int which = this.which;
      InAppPurchaseInterceptors owner = this.owner;
      switch (which) {
         case 0:
            return InAppPurchaseInterceptors.buildRequestClient(owner);
         // Any which other than 0 lands here, not only 1.
         default:
            return InAppPurchaseInterceptors.buildResponseClient(owner);
      }
   }
}
