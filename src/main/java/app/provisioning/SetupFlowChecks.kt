package app.provisioning

import app.appliance.model2.ApplianceCategory
import app.setup2.ApplianceState

/** Whether the setup takes the legacy wellbeing flow, i.e. its flow type is LEGACY_WELLBEING. */
fun isLegacyWellbeing(state: ApplianceState): Boolean =
    state.flowState.flowType == ApplianceCategory.LEGACY_WELLBEING

/**
 * Whether the setup takes the UAR flow (the numbering of its BLE and scanning steps). No file says
 * which setups do, so none does (placeholder).
 */
fun isUARFlow(state: ApplianceState): Boolean = false
