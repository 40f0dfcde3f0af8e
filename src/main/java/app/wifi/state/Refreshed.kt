package app.wifi.state

import app.setup2.SetupUpdate

/** The setup's state was read again: the one update EmitOnceCoroutine hands the store. */
object Refreshed : SetupUpdate
