package app.appliance34

import app.provisioning.ApplianceEndpoint

/** The endpoint's path with its numbered slots filled by [args], in order. */
internal fun ApplianceEndpoint.url(vararg args: String): String = format(*args)
