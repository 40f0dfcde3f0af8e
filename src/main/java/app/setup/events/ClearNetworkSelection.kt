package app.setup.events

import app.setup2.SetupCommand

/** Forget the Wi-Fi network chosen for the appliance, so the next step does not reuse it. */
object ClearNetworkSelection : SetupCommand()
