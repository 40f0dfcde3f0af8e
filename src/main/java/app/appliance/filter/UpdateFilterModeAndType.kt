/*
 * Carries a new filter mode and filter type together as one MenuItemBuilder value.
 */
package app.appliance.filter

import app.brightness.FilterToggle
import app.brightness.ProductTier
import app.ui10.MenuItemBuilder2 as MenuItemBuilder

data class UpdateFilterModeAndType(
    val newFilterMode: FilterToggle,
    val newFilterType: ProductTier
) : MenuItemBuilder()
