package network

import app.wellbeing.reducer.Action2

/** The appliance is already on the phone's network: the Wi-Fi setup is skipped. */
object SkipWifiSetup : Action2

/** Stops the scan for appliances. */
object StopScanning : Action2
