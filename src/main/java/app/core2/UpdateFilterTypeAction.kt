/*
 * Effect carrying a ProductTier, whose toString prints a fixed label with the type.
 */
package app.core2

import app.brightness.ProductTier
import app.wellbeing.reducer.CareStoreEffect

data class UpdateFilterTypeAction(val type: ProductTier) : CareStoreEffect {
    override fun toString(): String = "UpdateAppStorageHoodEvsaTecType(type=$type)"
}
