package actions3

import app.wellbeing.reducer.Action2

/**
 * Store action sent when a screen's store holder is torn down (see
 * app.store2.StoreResetHandler.onDestroy); it carries no data.
 */
data object RemovalAction : Action2
