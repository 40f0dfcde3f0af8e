/*
 * Immutable pair that carries an OvenController and an ApplianceLookup together, as
 * SwitchingInvoker expects for kind 0.
 */
package app.stream;

import app.checkout.models.ApplianceLookup;

import app.loader.OvenController;

public final class CodecPair {
   public final OvenController encoder;
   public final ApplianceLookup decoder;

   public CodecPair(OvenController encoder, ApplianceLookup decoder) {
      this.encoder = encoder;
      this.decoder = decoder;
   }
}
