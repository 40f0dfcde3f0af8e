package app.onboarding.action

import app.connectivity.AllJoynEnroller
import app.notify.FlowFactory
import app.setup2.ApplianceState
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The onboarding commands' store flow (app.notify.FlowFactory kind 2): [SaveOnboardedAppliance]
 * puts the appliance in the stored list of onboarded appliances (replacing the entry with its
 * appliance id), [RemoveOnboardedAppliance] drops the entry with its id. The list is the one
 * app.connectivity.AllJoynEnroller keeps, the factory's lazy dependency. Other actions emit
 * nothing.
 */
class ApplianceCommand(
    private val action: Action2,
    private val factory: FlowFactory,
    @Suppress("unused") private val state: ApplianceState,
) : suspend (FlowCollector<Any?>) -> Unit {

    /** The form FlowFactory builds it in: the continuation goes unused. */
    constructor(action: Action2, factory: FlowFactory, state: ApplianceState, completion: Continuation<*>?) :
        this(action, factory, state)

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        when (action) {
            is SaveOnboardedAppliance -> {
                val store = enroller()
                val list = store.loadOnboardedAppliances()
                val others = list.appliances.filter { it.applianceId != action.appliance.applianceId }
                store.saveOnboardedAppliances(list.copy(appliances = others + action.appliance))
            }
            is RemoveOnboardedAppliance -> {
                val store = enroller()
                val list = store.loadOnboardedAppliances()
                store.saveOnboardedAppliances(
                    list.copy(appliances = list.appliances.filter { it.applianceId != action.applianceId }),
                )
            }
            else -> Unit
        }
    }

    private fun enroller(): AllJoynEnroller = factory.delegate.value as AllJoynEnroller
}
