/*
 * Service event carrying one boolean; two events are equal exactly when their enabled values
 * match.
 */
package app.provisioning3;

public final class SetServiceUnavailable extends ServiceEvent {
   public final boolean enabled;

   public SetServiceUnavailable(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public final String toString() {
      // For example, this gives SetServiceUnavailable(enabled=true).
      return new StringBuilder("SetServiceUnavailable(enabled=").append(this.enabled).append(")").toString();
   }

   @Override
   public final int hashCode() {
      // Agrees with equals: true hashes to 1231 and false to 1237, so equal events share a hash.
      return Boolean.hashCode(this.enabled);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SetServiceUnavailable)) {
         return false;
      } else {
         SetServiceUnavailable that = (SetServiceUnavailable) other;
         return this.enabled == that.enabled;
      }
   }
}
