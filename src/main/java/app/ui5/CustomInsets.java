/*
 * Insets provider that returns a fixed PaddingValuesImpl supplied by the caller. Two instances are
 * equal when their paddings are equal, and hashCode follows the same value.
 */
package app.ui5;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.layout.PaddingValuesImpl;

import androidx.compose.runtime.Composer;

public final class CustomInsets extends InsetsProvider {
   public final PaddingValuesImpl insets;

   public CustomInsets(PaddingValuesImpl insets) {
      super();
      this.insets = insets;
   }

   @Override
   public final PaddingValues resolveInsets(Composer composer) {
      // The replace group is empty but still opens and closes, as in the other providers, so the
      // composer's group structure stays balanced.
      composer.startReplaceGroup(-1309215846);
      composer.endReplaceGroup();
      return this.insets;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CustomInsets)) {
         return false;
      } else {
         CustomInsets that = (CustomInsets)other;
         return this.insets.equals(that.insets);
      }
   }

   @Override
   public final int hashCode() {
      return this.insets.hashCode();
   }

   @Override
   public final String toString() {
      // Shows the wrapped padding so custom insets can be told apart in logs.
      return "Custom(customPadding=" + this.insets + ")";
   }
}
