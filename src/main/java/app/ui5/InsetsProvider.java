/*
 * Base type for strategies that supply padding values inside a composition.
 */
package app.ui5;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;

public abstract class InsetsProvider {
   public abstract PaddingValues resolveInsets(Composer composer);
}
