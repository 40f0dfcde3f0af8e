package app.appliance32

import app.events.Event

/**
 * Event asking to reset the HEPA filter lifetime of the dehumidifier [applianceId]; [progress] is
 * told when the request starts and ends (as [ResetFilterLifetime]'s).
 */
data class ResetDehumidifierFilterLifetime(
    val applianceId: String,
    val progress: Function1<Any?, Any?>,
) : Event()
