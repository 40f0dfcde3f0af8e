package app.appliance22

import app.flow.CommandChannel
import app.flow.Flow
import app.setup2.ApplianceState
import app.wellbeing.reducer.Action2
import org.koin.core.component.KoinComponent

/**
 * The setup handler in the shape app.dispatch5.ProductSetupHandler extends (the
 * tree's [ApplianceSetupFlow] answers through a MutableSharedFlow): [createFlow] answers an action
 * of the setup, with the store's [CommandChannel] and the setup's [ApplianceState], with the flow
 * of actions that it starts. A handler overrides it for the actions it knows and hands the others
 * here: this base starts no flow for them (null).
 */
open class ApplianceSetupFlow3 : KoinComponent {

    open suspend fun createFlow(action: Action2, channel: CommandChannel, state: ApplianceState): Flow? = null
}
