package app.appliance4

import app.setup2.ApplianceState

/**
 * The setup's flow data as ActionHandler reads it for a SetupScreen action: [flowId], how the appliance joins the
 * network (null while the setup has not chosen one; the setup state holds no flow type yet).
 */
data class SetupFlowData(val flowId: FlowQueueType? = null)

/** The flow data of this setup state (ActionHandler's `request.flowData`). */
val ApplianceState.flowData: SetupFlowData
    get() = SetupFlowData()
