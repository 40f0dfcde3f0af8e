/*
 * Holds an on/off state together with its click handler as a value object whose equality, hash and
 * text are all built from both fields.
 */
package app.zallemex;

import app.ui.mapping.UiCallbackHandler;

public final class WelveViaToggleData {
   public final boolean isOn;
   public final UiCallbackHandler onClick;

   public WelveViaToggleData(boolean isOn, UiCallbackHandler onClick) {
      this.isOn = isOn;
      this.onClick = onClick;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WelveViaToggleData)) {
         return false;
      } else {
         WelveViaToggleData data = (WelveViaToggleData)other;
         if (this.isOn != data.isOn) {
            return false;
         } else {
            // onClick must be non-null, since both equals and hashCode call methods on it.
            return this.onClick.equals(data.onClick);
         }
      }
   }

   @Override
   public final int hashCode() {
      // With isOn true Boolean.hashCode gives 1231, so the hash is 1231 * 31 + onClick.hashCode();
      // false gives 1237 instead.
      return Boolean.hashCode(this.isOn) * 31 + this.onClick.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("WelveViaToggleData(isOn=");
      builder.append(this.isOn);
      builder.append(", onClick=");
      builder.append(this.onClick);
      builder.append(')');
      return builder.toString();
   }
}
