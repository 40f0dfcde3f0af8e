/*
 * Serializable state that stores hidden appliances and updatable appliances, and at construction
 * splits the updatable list into typed sublists by runtime subtype. Lookup methods search those
 * sublists or the full list. For error and unregistered entries they turn the match into a UI
 * model. The sublists are derived once, so a new instance is needed to reflect a changed updatable
 * list.
 */
package app.model4

import app.appliance.model.ConnectionState
import app.cloud.model.ConnectionErrorAppliance
import app.cloud.model.LocalOtaAppliance
import app.cloud.model.MigratedAppliance
import app.cloud.model.OtaAfterRegistrationAppliance
import app.cloud.model.UnregisteredAppliance
import app.provisioning.ui.ApplianceCardModel
import app.provisioning.ui.ErrorApplianceModel
import app.provisioning.update.UpdatableAppliance
import app.wellbeing.reducer.State
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.provisioning.redux.appliance.state.PersistentProvisioningAppliances")
data class PersistentProvisioningAppliances(
    val hiddenAppliances: List<HiddenAppliance>,
    val updatableAppliances: List<UpdatableAppliance>
) : State {
    /**
     * Each sublist keeps the order of updatableAppliances, and an element implementing several of
     * these types appears in every matching sublist.
     */
    val localOTAAppliances: List<LocalOtaAppliance> = updatableAppliances.filterIsInstance<LocalOtaAppliance>()
    val registeredOTAAppliances: List<OtaAfterRegistrationAppliance> = updatableAppliances.filterIsInstance<OtaAfterRegistrationAppliance>()
    val awsMigratedAppliances: List<MigratedAppliance> = updatableAppliances.filterIsInstance<MigratedAppliance>()
    val unregisteredAppliances: List<UnregisteredAppliance> = updatableAppliances.filterIsInstance<UnregisteredAppliance>()
    val errorAppliances: List<ConnectionErrorAppliance> = updatableAppliances.filterIsInstance<ConnectionErrorAppliance>()

    // Matches on the first nine characters of the identifier.
    fun findApplianceByPnc(pnc: String): ErrorApplianceModel? =
        errorAppliances.find { it.identifier.substring(0, 9) == pnc }?.toUiModel()

    /**
     * Uses an exact identifier match. The first hit becomes a card with connection state NotSet
     * and a fixed error-warning icon, and the result is null if nothing matches.
     */
    fun findUnregisteredAppliance(applianceId: String): ApplianceCardModel? =
        unregisteredAppliances.find { it.identifier == applianceId }?.let {
            ApplianceCardModel(
                it.fakeIdentifier,
                it.identifier,
                it.name,
                it.startTime,
                it.applianceType,
                null,
                ConnectionState.NotSet,
                "iconErrorWarning",
                it.registrationCounter,
                it.isLoading,
                it.applianceEntity
            )
        }

    /**
     * Compares against identifier() of every updatable entry, whatever its subtype, and returns
     * the first match or null.
     */
    fun findUpdatableAppliance(identifier: String) = updatableAppliances.find { it.identifier() == identifier }
}
