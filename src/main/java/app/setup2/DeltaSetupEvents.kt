package app.setup2

import app.provisioning3.ProcessState
import app.wellbeing.reducer.Action2

// The events of a Delta appliance's setup (app.appliance22.SetupEventHandler and ApplianceController).

/** The appliance [applianceIdentifier] took the cloud password: it is ready. */
data class ApplianceReady(val applianceIdentifier: String) : Action2

/** The appliance's cloud connection was checked and holds. */
object ConnectionCheckPassed : Action2

/** The appliance's firmware can't report its cloud connection (below version 43). */
object ConnectionUnavailable : Action2

/** The phone did not get back online in time after the appliance joined the home Wi-Fi. */
object ErrorMatcher : Action2

/** The app went to the foreground or the background ([processState]). */
data class AppLifecycleChanged(val processState: ProcessState) : Action2

/** Asks to check that the phone is on the setup's Wi-Fi network. */
object CheckWifiConnection : Action2

/** Asks to finish the setup. */
object FinishSetupRequested : Action2

/** Asks to route the setup by the chosen network's name. */
object SsidRouteRequested : Action2

/** Asks to connect the appliance to the chosen Wi-Fi network. */
object StartWifiConnection : Action2

/** The setup's toolbar shows the network [ssid]. */
data class ToolbarRouter(val ssid: String) : Action2

/** Asks to send the appliance's wellbeing identifier. */
object WellbeingNoneRequested : Action2
