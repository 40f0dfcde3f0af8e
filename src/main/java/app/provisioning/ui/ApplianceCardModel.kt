package app.provisioning.ui

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.provisioning.entity.ApplianceEntity
import kotlinx.datetime.LocalDateTime

/**
 * How the appliance list shows an appliance that was set up but is not registered to the account
 * yet: under its fake identifier [id], with the identifier of the appliance itself, its name,
 * when it was set up ([startTime]), its type, its product info ([description], none while it is
 * unregistered), connection state and icon; [registrationCounter] counts the registration tries,
 * [isLoading] is true while one runs, and [deviceEntity] is the appliance as the cloud returned it.
 */
data class ApplianceCardModel(
    override val id: String,
    val applianceIdentifier: String,
    override val name: String,
    val startTime: LocalDateTime,
    val applianceType: ApplianceType,
    val description: CalneTec?,
    override val connectionState: ConnectionState,
    override val icon: String?,
    val registrationCounter: Int,
    val isLoading: Boolean,
    val deviceEntity: ApplianceEntity,
) : Appliance() {
    override val type: ApplianceType get() = applianceType
    override val created: LocalDateTime get() = startTime
    override val calneTec: CalneTec? get() = description
}
