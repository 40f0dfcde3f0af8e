/*
 * Singleton insets provider that pads all four sides by the theme's default spacing, read afresh
 * on every resolve.
 */
package app.ui5;

import adapters.ComposeBridge;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.layout.PaddingValuesImpl;

import theme.AppTheme;

import tokens.AppSpacing;

import androidx.compose.runtime.Composer;

public final class DefaultInsets extends InsetsProvider {
   public static final DefaultInsets INSTANCE = new DefaultInsets();

   @Override
   public final PaddingValues resolveInsets(Composer composer) {
      composer.startReplaceGroup(-1611053592);
      // The spacing is read inside the replace group, so the value comes from the current theme.
      float padding = ((AppSpacing)AppTheme.INSTANCE.spacing).getDefaultPadding();
      PaddingValuesImpl insets = ComposeBridge.PaddingValues(padding, padding, padding, padding);
      composer.endReplaceGroup();
      return insets;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Any DefaultInsets equals any other, so hashCode returns one fixed value to stay
         // consistent with equals.
         return !(other instanceof DefaultInsets) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return 886448173;
   }

   @Override
   public final String toString() {
      return "Default";
   }
}
