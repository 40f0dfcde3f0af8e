package app.ui10

import app.api.Keys
import app.api.TextKey
import app.appliance.model.ConnectionState
import app.brightness.HoodModel
import hoodmodel.ApplianceState

/*
 * The hood's status as its card's title reads it (MiscHelpers.getErrorTitle), from what the hood
 * reports: an alert puts it in error, a connection that is updating is a firmware upgrade, a
 * disconnected hood is unavailable, and otherwise its reported state names its title.
 */

/** Whether the hood reports an alert. */
fun HoodModel.isInError(): Boolean = alerts.isNotEmpty()

/** Whether the hood's connection reports a firmware update under way. */
fun HoodModel.isUpgradingFirmware(): Boolean = connectionState == ConnectionState.Updating

/** Whether the hood is out of reach of the cloud. */
fun HoodModel.isUnavailable(): Boolean = connectionState == ConnectionState.Disconnected

/** The state the hood reports now. */
fun HoodModel.currentStatus(): ApplianceState = state

/**
 * The key of the title of a reported hood state. The app names no title per state; a placeholder
 * (the README lists it): the state's own name as the key.
 */
fun ApplianceState.titleKey(): TextKey = Keys.keyOf(name)
