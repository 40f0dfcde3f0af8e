/*
 * Carries only a new filter type as a MenuItemBuilder value.
 */
package app.appliance.filter

import app.brightness.ProductTier
import app.ui10.MenuItemBuilder2 as MenuItemBuilder

data class UpdateFilterType(
    val newFilterType: ProductTier
) : MenuItemBuilder()
