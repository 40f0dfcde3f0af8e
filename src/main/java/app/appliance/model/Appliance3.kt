package app.appliance.model

import kotlinx.datetime.LocalDateTime

/**
 * An appliance as the record that app.care.dryer.StateMapper (kinds 24-28) stamps and copies: when
 * its connection last changed, its connection state, its pending software update, when it was last
 * seen (epoch milliseconds) and whether it is hidden. Beside [Appliance], whose name it is imported
 * by there.
 */
data class Appliance3(
    val id: String,
    val lastConnectionChange: LocalDateTime? = null,
    val connectionState: ApplianceConnectionState? = null,
    val softwareUpdate: SoftwareUpdate? = null,
    val lastSeen: Long? = null,
    val isHidden: Boolean = false,
)

/** A software update offered for an appliance, and whether the user has acknowledged it. */
data class SoftwareUpdate(val isAcknowledged: Boolean = false)
