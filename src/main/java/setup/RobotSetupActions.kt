package setup

import app.wellbeing.reducer.Action2

/*
 * The steps of the robot cleaner's setup that the setup dispatcher (dispatch.ActionDispatcher,
 * kind 6) turns into calls of the robot's setup repository, and the outcomes it reacts to.
 */

/** Store the account setting [name] with [value] on the robot. */
data class SetAccount(val name: String, val value: String) : Action2

/** Set the robot's local password to [name]. */
data class SetLocalPassword(val name: String) : Action2

/** Store the numeric setting [name] with [value] on the robot. */
data class SetPassword(val name: String, val value: Int) : Action2

/** Give the robot the name [name]. */
data class SetRobotName(val name: String) : Action2

/** Point the robot at the address [name] of its Wi-Fi setup. */
data class SetWifi(val name: String) : Action2

/** Set the robot's time zone to [zoneId]. */
data class SetTimeZone(val zoneId: String) : Action2

/** Scan for the Wi-Fi networks the robot can see. */
object SetWifiScan : Action2

/** Set the robot's Wi-Fi password, for the user [name]. */
data class SetWifiPassword(val name: String) : Action2

/**
 * Join the robot to the Wi-Fi network [name] with the password [value], of the security type
 * [extra], with the user's token [options].
 */
data class SetWifiNetwork(val name: String, val value: String, val extra: Int, val options: app.core.types.Token?) : Action2

/** Store the credentials [name] / [value] on the robot. */
data class SaveCredentials(val name: String, val value: String) : Action2

/** Read the setting [name] from the robot. */
data class LoadPassword(val name: String) : Action2

/** Apply the setup state to the robot. */
object ApplySetupState : Action2

/** The robot's setup has completed. */
object SetupCompleted : Action2

/** Ask the robot to start its setup. */
object SetupRequest : Action2

/** Show the robot's setup for review. */
object SetupReview : Action2

/** Review the robot's setup. */
object ReviewSetup : Action2

/** Abort the robot's setup. */
object SetupAbortRequest : Action2

/** Try the robot's firmware update again. */
object RetryFirmware : Action2

/** Dismiss the robot's setup. */
object DismissSetup : Action2

/** A step of the robot's setup has failed. */
object SetupFailed : Action2

/** Leave the robot's setup. */
object ExitSetup : Action2
