package app.appliance22

import app.model4.ProvisioningAppliances
import app.provisioning.entity.ValidatePncIdEntity
import app.setup.ApplianceSetupScreen
import app.setup.SetupStep
import app.setup2.ApplianceState
import appliances.ApplianceType
import extensions.NiuAppliance
import extensions.niuAppliance

// What ApplianceSetupFlow reads of the setup state and of the NIU's answers, under the names it
// gives them (as ApplianceSetupFlow2Reads.kt for ApplianceSetupFlow2).

/** The appliance being set up, as the wellbeing setup tells it apart: its family and product code. */
internal class NiuSetupAppliance(val type: ApplianceType, val code: String?)

internal val ApplianceState.appliance: NiuSetupAppliance
    get() = NiuSetupAppliance(ApplianceType.of(screenFlow.flowType), provisioningInfo?.pncRetrievalIdentity?.pnc)

/** The setup screen's step. */
internal val ApplianceSetupScreen.step: SetupStep get() = type

/** The NIU side of the appliances being set up: the current one, if any. */
internal class NiuAppliances(val current: NiuAppliance?)

internal val ProvisioningAppliances.appliances: NiuAppliances get() = NiuAppliances(niuAppliance())

/** The product number that the PNC check gave back. */
internal val ValidatePncIdEntity.pnc: String? get() = pncId

/**
 * The identifier of the appliance that a setup saved, with Wi-Fi set up, on this phone. This flow
 * saves none itself: [save] keeps one for the app's run.
 */
internal object NiuSetupPreferences {
    @Volatile
    private var saved: String? = null

    fun save(identifier: String) {
        saved = identifier
    }

    fun savedIdentifier(): String? = saved

    fun hasSavedIdentifier(): Boolean = saved != null
}

@Suppress("UnusedReceiverParameter")
internal fun ApplianceSetupFlow.preferences(): NiuSetupPreferences = NiuSetupPreferences
