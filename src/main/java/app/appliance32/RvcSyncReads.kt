package app.appliance32

import app.appliance.model.Appliance
import app.websocket.ItemListHolder

/** The loaded appliances of the list, under the name the robot's sync effect reads them by. */
internal val ItemListHolder.items: List<Appliance>? get() = appliances
