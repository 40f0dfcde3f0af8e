package app.setup2

import app.wellbeing.reducer.Action2

/*
 * The steps of an appliance's firmware update over the phone during the setup (local OTA), as the
 * product setup's reducer (app.dispatch5.ProductSetupReducer) shows them.
 */

/** The phone is sending the update to the appliance. */
object SendingUpdateAction : Action2

/** The appliance is downloading the update. */
object DownloadUpdateAction : Action2

/** The update is done: its alert goes. */
object ReadyAction : Action2
