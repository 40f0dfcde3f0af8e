package app.setup2

import app.events.Event

/** A provisioning step failed, with its [message] (app.connectivity.ProvisioningStateLoader reports a failed cache load this way to the store). */
data class ProvisioningFailure(val message: String) : Event()
