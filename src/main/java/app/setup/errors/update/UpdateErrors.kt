package app.setup.errors.update

import app.setup.errors.SetupFaultError

/** The appliance's firmware update, run during setup, failed, was aborted or timed out. */
class UpdateFailedError(errorCode: String) : SetupFaultError("UPDATE_FAILED", errorCode)

class UpdateAbortedError(errorCode: String) : SetupFaultError("UPDATE_ABORTED", errorCode)

class UpdateTimeoutError(errorCode: String) : SetupFaultError("UPDATE_TIMEOUT", errorCode)
