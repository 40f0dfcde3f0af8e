package app.cloud.model.ui

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import kotlinx.datetime.LocalDateTime

/**
 * How the appliance list shows an appliance whose setup ended in a general error
 * ([app.cloud.model.GeneralErrorAppliance]): under its suffixed key [id], for the appliance
 * [applianceIdentifier], with no name, no product info and no known connection.
 */
data class GeneralErrorUiModel(
    override val id: String,
    val applianceIdentifier: String,
    val applianceType: ApplianceType,
    val startTime: LocalDateTime,
) : Appliance() {
    override val name: String get() = ""
    override val type: ApplianceType get() = applianceType
    override val created: LocalDateTime get() = startTime
    override val calneTec: CalneTec? get() = null
    override val connectionState: ConnectionState get() = ConnectionState.NotSet

    /** The appliance's own identifier (without the suffix of [id]). */
    fun identifier(): String = applianceIdentifier
}
