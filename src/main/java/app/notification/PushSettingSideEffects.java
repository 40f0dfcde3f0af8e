/*
 * Store effect carrying one text key, with equality, hash and text form all built from that key
 * alone.
 */
package app.notification;

import app.api.TextKey;
import app.ui9.StringFormat;
import app.wellbeing.reducer.CareStoreEffect;

public final class PushSettingSideEffects implements CareStoreEffect {

   public final TextKey message;

   public PushSettingSideEffects(TextKey message) {
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof PushSettingSideEffects)) {
         return false;
      }
      PushSettingSideEffects pushSettingSideEffects = (PushSettingSideEffects) other;
      pushSettingSideEffects.getClass();
      // The message must be non-null, since a null message makes equals and hashCode throw
      // NullPointerException.
      if (!this.message.equals(pushSettingSideEffects.message)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Adds a fixed term, 31 times Boolean.hashCode(true), to the message hash, so effects with
      // equal messages hash alike, which matches equals.
      return this.message.hashCode() + (Boolean.hashCode(true) * 31);
   }

   @Override
   public final String toString() {
      // Yields text such as PushSettingSideEffects(success=true, message=K), where K is the key's
      // own string form.
      return StringFormat.appendAndBuild(new StringBuilder("PushSettingSideEffects(success=true, message="), this.message, ")");
   }
}
