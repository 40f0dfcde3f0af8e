package app.state

import app.api.TextKey
import app.commands.ConnectionData
import app.display.CommandType
import app.display.InfoSheet
import app.display.StatusBanner
import app.status.Animation
import app.status.StatusMessage
import appliance.state.LockState

/** The status of a care appliance's screen: its title, text, animation, banner and interstitials. */
interface StatusResources {
    val remoteControlState: LockState
    val operatingState: ConnectionData
    val statusBanner: StatusBanner?
    val statusInfo: InfoSheet
    val doneDescription: String?
    val programSettings: Animation?

    fun statusTitle(): String?

    fun statusDescription(): String?

    fun statusMessage(): StatusMessage

    /** The label of the status's button; null when the status has none. */
    fun getStatusText(): TextKey?

    fun defaultInterstitial(): InfoSheet

    fun interstitialType(): CommandType
}
