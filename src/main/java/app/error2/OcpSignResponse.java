/*
 * Serializable OCP sign reply with a required code plus an optional message and optional details,
 * filled in by the plugin constructor from a presence mask.
 */
package app.error2;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class OcpSignResponse extends ApplianceDisconnect {
   public static final OcpSignResponseCompanion Companion = new OcpSignResponseCompanion();
   public final String code;
   public final String message;
   public final String details;

   // Deserialization constructor: bit 0 of seen marks the required code, bits 1 and 2 the optional fields.
   public OcpSignResponse(String code, int seen, String message, String details) {
      super();
      // With seen = 5 (bits 0 and 2), code and details are kept and message becomes null; seen = 6
      // lacks bit 0, so the constructor throws here before any field is assigned.
      if (1 != (seen & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, OcpSignResponseSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.code = code;
      if ((seen & 2) == 0) {
         this.message = null;
      } else {
         this.message = message;
      }
      if ((seen & 4) == 0) {
         this.details = null;
      } else {
         this.details = details;
      }
   }
}
