package app.setup.errors.common

import app.setup.errors.SetupFaultError

/** The cloud did not answer in time during setup; the same for every appliance, so its code is its reason. */
object CloudTimeoutError : SetupFaultError("CLOUD_TIMEOUT", "CLOUD_TIMEOUT")
