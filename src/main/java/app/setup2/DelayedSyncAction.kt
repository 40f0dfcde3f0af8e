package app.setup2

import app.wellbeing.reducer.Action2

/**
 * Asks the setup to wait for the network before it syncs again (app.dispatch5.ProductSetupHandler
 * answers it with DelayedSyncCoroutine).
 */
class DelayedSyncAction : Action2
