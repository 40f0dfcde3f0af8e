package app.ui10

import app.appliance.model2.ApplianceCategory
import app.appliance.model2.ScreenFlowState
import app.appliance23.ApplianceModel2
import app.setup2.ApplianceState
import app.setup2.SetupNetworkState

/** The setup's screen flow, as RequestUtils names it (`state.state`). */
internal val ApplianceState.state: ScreenFlowState
    get() = screenFlow

/** The setup flow the appliance takes, as RequestUtils names it (`state.state.type`). */
internal val ScreenFlowState.type: ApplianceCategory
    get() = flowType

/** The network side of the setup, as RequestUtils names it (`state.connection`). */
internal val ApplianceState.connection: SetupNetworkState
    get() = networkState

/** The category whose yellow screen contents the setup asks for: the model's name. */
internal fun ApplianceModel2.yellowScreenContents(): String = name
