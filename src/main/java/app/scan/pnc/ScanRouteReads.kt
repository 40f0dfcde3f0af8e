package app.scan.pnc

import app.appliance.model2.ApplianceCategory
import app.appliance23.ApplianceModel2
import app.appliance.model2.ScanSource
import app.appliance.model2.ScreenFlowState
import app.setup2.ApplianceState
import app.setup2.GetAmberScreenContents
import app.setup2.SetupProvisioningInfo
import appliance.config.JsonPncRetrievalType

// What ScanRouteFlow reads under the names it uses.

/** The appliance being set up, as the scan route reads it. */
internal val ApplianceState.appliance: ScanRouteAppliance
    get() = ScanRouteAppliance(this)

/** The setup's screen flow. */
internal val ApplianceState.screen: ScreenFlowState
    get() = screenFlow

/** The setup's screen flow, under the name the scan input reads it by. */
internal val ApplianceState.navigation: ScreenFlowState
    get() = screenFlow

internal class ScanRouteAppliance(private val state: ApplianceState) {
    val retrieval: ScanRetrieval get() = ScanRetrieval(state)

    /** The chosen model, when one was chosen. */
    val model: ApplianceModel2? get() = state.model.applianceModel

    /** The category of the setup flow. */
    val category: ApplianceCategory get() = state.screenFlow.flowType

    /** What the setup knows of the appliance's product code. */
    val provisioning: SetupProvisioningInfo? get() = state.provisioningInfo
}

internal class ScanRetrieval(private val state: ApplianceState) {
    /** How the product number can be retrieved: the chosen model's way, else its category's. */
    val pncRetrievalType: JsonPncRetrievalType?
        get() {
            val modelName = state.model.applianceModel?.name
            val modelConfig = state.model.configuration.modelConfigs?.firstOrNull { it.name == modelName }
            return modelConfig?.pncRetrievalType ?: state.model.categoryConfig.pncRetrievalType
        }

    /** Whether the appliance can be reached: the setup sees it connected. */
    val connectable: Boolean get() = state.networkState.isConnected
}

/** Whether the QR code on the appliance may be scanned for its product number. */
internal val JsonPncRetrievalType.useQrScan: Boolean get() = qrCode

/** Whether the rating plate's image can be read for the product number. */
internal val JsonPncRetrievalType.canDetectImage: Boolean get() = plate

/** Whether the product number can be found from the cooking time; no file says so for any appliance (placeholder). */
internal val JsonPncRetrievalType.canDetectTimeToCook: Boolean get() = false

/** The source the content of a product code comes from: a code scan (placeholder). */
internal val GetAmberScreenContents.qrSource: ScanSource get() = ScanSource.QR_CODE
