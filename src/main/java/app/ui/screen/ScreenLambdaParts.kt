package app.ui.screen

import app.appliance.ui4.ButtonDataContainer

/** The command buttons the container holds. */
val ButtonDataContainer.items: List<*> get() = commandButtons
