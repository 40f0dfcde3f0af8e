package app.setup.common

import app.setup2.SetupEvent

/** Clear the state of the connection step before it starts again. */
object ResetState : SetupEvent()
