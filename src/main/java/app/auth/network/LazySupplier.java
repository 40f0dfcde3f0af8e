/*
 * Creates a new Ktor HttpClient for an AuthApiClient, configured by one HttpClientConfigurator
 * setup.
 */
package app.auth.network;

import io.ktor.client.HttpClientJvmKt;

/** Supplies one of two client setups, selected by {@code which}. */
public final class LazySupplier implements kotlin.jvm.functions.Function0<io.ktor.client.HttpClient> {
   public final int which;
   public final AuthApiClient owner;

   public LazySupplier(AuthApiClient owner, int which) {
      this.which = which;
      this.owner = owner;
   }

   @Override
   public final io.ktor.client.HttpClient invoke() {
      switch (which) {
         case 0:
            // which 0 maps to configurator setup 2, not 0.
            return HttpClientJvmKt.HttpClient(new HttpClientConfigurator(owner, 2));
         default:
            // Every non-zero which, not only 1, uses configurator setup 1.
            return HttpClientJvmKt.HttpClient(new HttpClientConfigurator(owner, 1));
      }
   }
}
