package app.hood

import app.appliance.model.Appliance
import app.appliance.model.ConnectionState
import hoodmodel.DrawerStatus

/**
 * A cooker hood as its home card reads it: whether it needs service (and the error code), whether
 * its firmware is updating, its drawer, its timer and its light.
 */
abstract class Hood : Appliance() {
    /** Whether the hood reports an error that needs service. */
    abstract fun needsService(): Boolean

    /** The code of the error that needs service, null when there is none. */
    abstract val serviceErrorCode: String?

    /** Whether the hood's firmware is being updated. */
    abstract fun isUpdating(): Boolean

    /** Offline while disconnected from the cloud. */
    open fun isOffline(): Boolean = connectionState == ConnectionState.Disconnected

    /** Whether the hood has a drawer. */
    abstract val hasDrawer: Boolean

    /** Whether the hood's drawer moves by motor. */
    abstract fun isDrawerMotorized(): Boolean

    /** Where the drawer is. */
    abstract val drawerPosition: DrawerStatus

    /** The seconds left on the hood's timer, 0 when no timer runs. */
    abstract val timerSeconds: Int

    /** The timer's remaining time as shown on the card, null when no timer runs. */
    abstract val timerText: String?

    /** Whether the hood's light is on. */
    abstract fun isLightOn(): Boolean
}
