package app.setup2

import app.errorreport.ApplianceErrorReporter
import app.errorreport.ErrorReportingModule
import app.wellbeing.reducer.Action2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The error report of one setup [action] ([SetupActionProcessor]'s SetupPrompt branch), as the
 * flow block the store collects: [ApplianceErrorReporter] on [action] with [module], over the
 * setup [state] in the shape the reporter reads ([ApplianceState4]): the category being set up,
 * whether the phone is online, and the appliance model the network side found. The rest of that
 * shape (the cloud connection, the peripheral) this state does not hold; it keeps its defaults.
 */
class SetupErrorReport(
    private val action: Action2,
    private val module: ErrorReportingModule,
    private val state: ApplianceState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val reportState = ApplianceState4(
            appliance = ApplianceState4.SetupAppliance(category = state.screenFlow.flowType),
            network = ApplianceState4.Network(
                isAvailable = state.networkState.isOnline,
                model = state.networkState.model?.let { ApplianceState4.Model(it.name) },
            ),
        )
        ApplianceErrorReporter(action, module, reportState).invoke(FlowCollector { collector.emit(it) })
    }
}
