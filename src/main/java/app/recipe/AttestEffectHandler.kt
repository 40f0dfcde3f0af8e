/*
 * Maps a reducer action and state to a cold flow of follow-up actions, with kind choosing the
 * branch. Kinds 0, 1 and 3 yield flows that emit nothing. Kind 2 logs location, emits start and
 * stop markers, observes appliances and, for general or major-appliance flows, checks
 * provisioning. Other kinds only check provisioning.
 */
package app.recipe

import kotlinx.coroutines.flow.MutableSharedFlow
import app.analytics3.ApplianceRepository
import app.analytics5.StartupDestination
import app.appliance.model2.ApplianceCategory as FlowType
import app.appliance29.ApplianceStart
import app.attestation.AttestationConfig
import app.care.debugmenu.ProvisioningStart
import app.setup2.ConnectEvent
import app.event.AddEvent
import app.provisioning3.SetSignInSource
import app.reset.ResetAction
import app.result2.LogEvent
import app.setup2.ApplianceState
import app.setup2.OvenStop
import app.setup2.SetupFinished
import app.setup2.StartAction
import app.start.StopAction
import app.ui10.RequestUtils2 as RequestUtils
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.EffectHandler3 as EffectHandler
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import app.care.debugmenu.ProvisioningStart.instance as ProvisioningStart

// kind selects which set of effects this handler produces
class AttestEffectHandler(private val kind: Int) : EffectHandler<State, Action2> {

    /**
     * Discards the config and builds the kind-0 handler, so every action maps to an empty flow.
     */
    constructor(config: AttestationConfig) : this(0)

    override suspend fun handle
                (state: State, action: Action2, dispatcher: MutableSharedFlow<State>): Flow<Any> = when (kind) {
        0 -> when (action) {
            is ResetAction -> emptyFlow()
            else -> emptyFlow()
        }

        1 -> when (action) {
            is StartAction -> flow { }
            is StopAction -> flow { }
            else -> emptyFlow()
        }

        2 -> {
            // The cast runs when handle is called, not when the flow is collected, so a state that
            // is not an ApplianceState throws ClassCastException at once.
            val applianceState = state as ApplianceState
            flow {
                logCountryRegion(applianceState)
                refreshForAppliance(applianceState)
            }
        }

        3 -> when (action) {
            is ConnectEvent -> flow { }
            else -> emptyFlow()
        }

        else -> {
            val applianceState = state as ApplianceState
            flow { checkProvisioning(applianceState) }
        }
    }

    private suspend fun FlowCollector<Any>.logCountryRegion(state: ApplianceState) {
        emit(AddEvent(LogEvent("------------------------------")))
        // With a null country both fields render as the text "null", e.g. "Country: null, region:
        // null".
        emit(AddEvent(LogEvent("Country: ${state.country?.code}," + " region: ${state.country?.region}")))
        emit(ApplianceStart)
        emit(ProvisioningStart)
        emit(OvenStop)
    }

    private suspend fun FlowCollector<Any>.refreshForAppliance(state: ApplianceState) {
        // Receives this collector, and the flow-type check below runs only after it returns.
        ApplianceRepository.observeAppliances(this, state)
        when (state.screenFlow.flowType) {
            FlowType.GENERAL,
            FlowType.MAJOR_APPLIANCES -> {
                checkProvisioning(state)
            }

            else -> Unit
        }
    }

    suspend fun FlowCollector<Any>.checkProvisioning(state: ApplianceState) {
        val signInRequired = state.screenFlow.signInRequired
        // When sign-in is required no request is made; the flow just emits the two startup
        // actions.
        if (signInRequired)
            startupFlow()
        else {
            RequestUtils.runSuspendWithCheck(this, state, false)
        }
    }

    private suspend fun FlowCollector<Any>.startupFlow() {
        // Emitted in this order, so a collector sees the sign-in source set to PROVISIONING before
        // SetupFinished.
        emit(SetSignInSource(StartupDestination.PROVISIONING))
        emit(SetupFinished)
    }
}
