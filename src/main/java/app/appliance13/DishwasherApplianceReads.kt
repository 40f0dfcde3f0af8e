package app.appliance13

import app.elneto.DisplayBrightnessContainer
import app.elneto.WifiAlwaysOnContainer
import app.ui11.ProgramHelpers
import app.viewmapper.ViewMapperScreen
import components.ApplianceComponent
import options.ApplianceOption

// The reads DishwasherAppliance makes of its view mapper and options, in the form it calls them.

internal fun ViewMapperScreen.createNetworkInterfaceSettings(): WifiAlwaysOnContainer =
    ProgramHelpers.createNetworkInterfaceSettings(this)

internal fun ViewMapperScreen.createDisplayBrightnessSettings(): DisplayBrightnessContainer =
    ProgramHelpers.createDisplayBrightnessSettings(this)

internal val ApplianceComponent.id: String get() = id()

/** The keys of the values the option offers. */
internal val ApplianceOption.allowedValues: List<String> get() = keys

/** Whether the user may pick a value of the option now. */
internal val ApplianceOption.isSelectable: Boolean get() = isEnabled()
