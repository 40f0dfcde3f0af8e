/*
 * Serializable OCP error reply with a required code and an optional message. The plugin
 * constructor checks a presence mask and sets any absent optional field to null.
 */
package app.error2;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class OcpErrorResponse extends ApplianceDisconnect {
   public static final FeedItem Companion = new FeedItem();
   public final String code;
   public final String message;

   // Deserialization constructor: bit 0 of seen marks the required code, bit 1 the optional message.
   public OcpErrorResponse(int seen, String code, String message) {
      super();
      if (1 != (seen & 1)) {
         // When the code is missing, for example seen = 2, this throws the missing-field
         // exception, so the throw null after it never runs.
         PluginExceptionsKt.throwMissingFieldException(seen, 1, OcpCloseResponseSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.code = code;
      if ((seen & 2) == 0) {
         this.message = null;
      } else {
         this.message = message;
      }
   }
}
