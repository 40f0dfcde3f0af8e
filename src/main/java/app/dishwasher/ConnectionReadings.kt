package app.dishwasher

import app.commands.ConnectionData
import firmware.BoardInfo

/*
 * The readings CareDishwasherResources takes from the connection snapshot and the board info,
 * which carry no remaining time, Wi-Fi or eco-meter data of their own.
 */

/** Whether a remaining time is known: the snapshot carries none, so no (placeholder: false). */
internal fun ConnectionData.hasTimeLeft(): Boolean = false

/** Whether the appliance's Wi-Fi link is up: while it is connected to the cloud. */
internal fun ConnectionData.isWifiOn(): Boolean = isConnected()

/** Whether the eco meter's actions are offered: while the appliance is connected. */
internal fun ConnectionData.isPelnoTroEnabled(): Boolean = isConnected()

/** Whether the board is the care board: board info names no board, so it counts as missing board info does (care). */
internal fun BoardInfo.isCareBoard(): Boolean = true
