package app.appliance

import app.appliance.item.ApplianceItem
import app.appliance.model.Appliance

/** Whether the stored item is one the appliance list offers (the visible ones). */
val ApplianceItem.isUpdatable: Boolean get() = isVisible

/** The stored item as the appliance list shows it. */
fun ApplianceItem.toItem(): Appliance = toUiModel()
