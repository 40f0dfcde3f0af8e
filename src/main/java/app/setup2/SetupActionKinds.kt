package app.setup2

import app.appliance.model2.ScreenType

/*
 * The kinds of setup actions that app.appliance4.ActionHandler routes to their flows (like
 * SetupIntent, SetupEvent, SetupCommand ...): each action of the setup flow extends one of them.
 */

/** Starts a setup flow (the onboarding flow). */
abstract class SetupStart : ApplianceState2()

/** Asks for the permissions the setup needs. */
abstract class PermissionRequest : ApplianceState2()

/** Connects the appliance (the connection flow). */
abstract class SetupConnect : ApplianceState2()

/** Reads the appliance's product number (the scan flow). */
abstract class ScanRequest : ApplianceState2()

/** Runs the current step again (the retry handler). */
abstract class SetupRetry : ApplianceState2()

/** The setup is idle: only the permissions are checked. */
abstract class SetupIdle : ApplianceState2()

/** Picks the screen the setup shows next, from the flow type and the appliance model. */
abstract class SetupScreen : ApplianceState2()

/** Go on with the default setup path. */
object SetupDefault : SetupStart()

/** Nothing to do: the current screen stays. */
object SetupNoop : ApplianceState2()

/** Show the setup screen [screen]. */
data class ShowScreen(val screen: ScreenType) : ApplianceState2()
