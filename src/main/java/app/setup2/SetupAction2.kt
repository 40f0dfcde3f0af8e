package app.setup2

/** Setup action: a two-step setup goes on to the appliance sync (RequestUtils emits it as `SetupAction`). */
data object SetupAction2 : SetupAction()
