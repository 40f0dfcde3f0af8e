package model

import com.datadog.android.rum.model.ViewEvent.ViewEventSessionType

/** The session of a RUM view event: its id and type, whether it has a replay, why it started and whether it is active. */
data class ViewEventSession(
    val id: String,
    val type: ViewEventSessionType,
    val hasReplay: Boolean? = null,
    val startReason: StartReason? = null,
    val isActive: Boolean? = true,
)
