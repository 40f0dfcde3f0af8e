/*
 * A FeedAction value that carries one flag. It is compared, hashed and printed by that flag alone,
 * so two instances with the same forceUpdate are interchangeable as map or set keys.
 */
package app.websocket;

import app.feed3.FeedAction;

public final class LoadAppliances extends FeedAction {
   public final boolean forceUpdate;

   public LoadAppliances(boolean forceUpdate) {
      this.forceUpdate = forceUpdate;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof LoadAppliances) ? false : this.forceUpdate == ((LoadAppliances)other).forceUpdate;
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.forceUpdate);
   }

   @Override
   public final String toString() {
      // Produces text such as LoadAppliances(forceUpdate=true).
      return new StringBuilder("LoadAppliances(forceUpdate=").append(this.forceUpdate).append(")").toString();
   }
}
