/*
 * Singleton insets provider that resolves to zero padding on every side, building a new value on
 * each call inside its own replace group.
 */
package app.ui5;

import adapters.ComposeBridge;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.layout.PaddingValuesImpl;

import androidx.compose.runtime.Composer;

public final class NoInsets extends InsetsProvider {
   public static final NoInsets INSTANCE = new NoInsets();
   /** The instance under the short name that hand-compiled screens read. */
   public static final NoInsets a = INSTANCE;
   /** The instance under the name the food library screen reads. */
   public static final NoInsets None = INSTANCE;

   @Override
   public final PaddingValues resolveInsets(Composer composer) {
      composer.startReplaceGroup(1801452065);
      // All four sides are 0, so content sits flush against its container.
      PaddingValuesImpl insets = ComposeBridge.PaddingValues(0.0F, 0.0F, 0.0F, 0.0F);
      composer.endReplaceGroup();
      return insets;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Every NoInsets equals every other, which matches the constant hashCode.
         return !(other instanceof NoInsets) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return 818646220;
   }

   @Override
   public final String toString() {
      return "None";
   }
}
