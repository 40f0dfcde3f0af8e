/*
 * Sits between an upstream flow and [delegate] and applies one fixed transform to every value,
 * picked by the integer [kind] given at construction. Each branch of [emit] either filters values
 * (passing on only Success results), unwraps a field or optional, maps strings to enums or
 * booleans, or reduces a list to a flag. Most branches cast without checking, so a value of the
 * wrong type throws ClassCastException instead of being skipped. Some branches drop nulls
 * silently, while others pass null on.
 */
package app.dispatch

import app.appliance.model.Appliance
import app.appliance13.ApplianceModel
import app.appliance13.asApplianceModel
import app.assistant2.WeightAutomaticInput
import app.care.pelrovo.PelrovoLabelsEntity
import app.care.debugmenu.AppState
import app.flow12.OptionalOf as OptionalValue
import app.oven.entity.Program
import app.oven.entity.ProbeProgramBase
import app.oven.entity.ProbeProgramL
import app.oven.entity.ProbeProgramO
import app.support.Success
import app.timer.TimerConfigFlow
import app.wellbeing.reducer.Action2
import appliance.cooking.ui.FlowType
import appliance.oven.CookMode
import appliance.oven.OvenCavity
import caldatia.getTimerConfig
import kotlinx.coroutines.flow.FlowCollector

// Forwards each upstream value to [delegate], filtered or mapped according to [kind].
class SuspendLambdaDispatcher(
    val delegate: FlowCollector<Any?>,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * The [flow] argument is ignored; this constructor always builds the kind 11 timer-config
     * transform.
     */
    constructor(delegate: FlowCollector<Any?>, flow: TimerConfigFlow) : this(delegate, 11)

    /**
     * [emit] under the names its compiled resume frames call it by: `a` (the app.zallemex cooking
     * continuations) and `invoke` (the app.fan and app.connectivity ones).
     */
    suspend fun a(value: Any?) = emit(value)

    suspend operator fun invoke(value: Any?) = emit(value)

    /**
     * The generic casts to OptionalValue and List cannot be checked at runtime; only the outer
     * type is verified.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kinds 0 to 7, 10 and 17 share this filter: any value that is not a Success is
            // dropped and nothing is emitted for it.
            0 -> if (value is Success<*>) delegate.emit(value)
            1 -> if (value is Success<*>) delegate.emit(value)
            2 -> if (value is Success<*>) delegate.emit(value)
            3 -> if (value is Success<*>) delegate.emit(value)
            4 -> if (value is Success<*>) delegate.emit(value)
            5 -> if (value is Success<*>) delegate.emit(value)
            6 -> if (value is Success<*>) delegate.emit(value)
            7 -> if (value is Success<*>) delegate.emit(value)
            // Kinds 8 and 9 behave identically and emit only the provisioning state.
            8 -> { val appState = value as AppState; delegate.emit(appState.provisioningState) }
            9 -> { val appState = value as AppState; delegate.emit(appState.provisioningState) }
            10 -> if (value is Success<*>) delegate.emit(value)
            11 -> {
                val applianceOpt = value as OptionalValue<ApplianceModel?>
                // Emits only when the optional holds an appliance and getTimerConfig returns
                // non-null for it; otherwise the value is dropped.
                val result = applianceOpt.getValue()?.let { appliance ->
                    getTimerConfig(appliance)?.let { config -> Pair(config, appliance.location.toApplianceState()) }
                }
                if (result != null) delegate.emit(result)
            }
            12 -> { val modeName = value as String; delegate.emit(CookMode.fromName(modeName)) }
            13 -> {
                // A null name falls to COMMON_FLOW through the elvis. Only RECENTLY_USED and
                // SEARCH_VIEW map elsewhere, so "OPTIONS" or any unknown name gives COMMON_FLOW.
                val flowName = value as String?
                val flowType = flowName?.let {
                    when (flowName) {
                        "RECENTLY_USED" -> FlowType.RECENTLY_USED_FLOW
                        "OPTIONS" -> FlowType.COMMON_FLOW
                        "EXPANDED_VIEW" -> FlowType.COMMON_FLOW
                        "PROGRAMS_LIST" -> FlowType.COMMON_FLOW
                        "SEARCH_VIEW" -> FlowType.SEARCH_FLOW
                        else -> FlowType.COMMON_FLOW
                    }
                } ?: FlowType.COMMON_FLOW
                delegate.emit(flowType)
            }
            // Null or any other string emits false.
            14 -> { val value2 = value as String?; delegate.emit(value2 == "EXPANDED_VIEW") }
            // "a/b" emits ["a", "b"], a name without a slash emits a one-element list, and null is
            // forwarded as null.
            15 -> { val name = value as String?; delegate.emit(name?.let { it.split("/") }) }
            16 -> { val cavity = value as OvenCavity?; delegate.emit(cavity?.program) }
            17 -> if (value is Success<*>) delegate.emit(value)
            // Unlike the filter kinds, a value that is not a Success throws here instead of being
            // skipped.
            18 -> { val state = value as Success<*>; delegate.emit(state.data) }
            19 -> { val program = value as Program?; delegate.emit(program?.affectedCapabilities) }
            20 -> { val input = value as WeightAutomaticInput?; delegate.emit(input?.weight) }
            21 -> {
                // A null or empty list emits false. The loop stops at the first ProbeProgramL or
                // ProbeProgramO it finds.
                val programs = value as List<ProbeProgramBase>?
                var hasProbeProg = false
                if (programs != null) {
                    for (p in programs) {
                        if (p is ProbeProgramL || p is ProbeProgramO) { hasProbeProg = true; break }
                    }
                }
                delegate.emit(hasProbeProg)
            }
            // Accepts either an Appliance or an AppState whose selected appliance is used. If
            // neither yields a model, nothing is emitted.
            22 -> { val entity = value as? Appliance ?: (value as? AppState)?.applianceListState?.selectedAppliance(); entity?.asApplianceModel()?.let { delegate.emit(it) } }
            // Kind 23 forwards a null content, whereas kinds 24, 25 and 27 skip it.
            23 -> { val opt = value as OptionalValue<Any?>; delegate.emit(opt.getValue()) }
            24 -> { val opt = value as OptionalValue<Any?>; opt.getValue()?.let { delegate.emit(it) } }
            25 -> { val opt = value as OptionalValue<Any?>; opt.getValue()?.let { delegate.emit(it) } }
            26 -> {
                // Missing tank labels become empty strings, so the emitted pair never holds null.
                val labels = value as PelrovoLabelsEntity
                delegate.emit(Pair(labels.tankA ?: "", labels.tankB ?: ""))
            }
            27 -> { val opt = value as OptionalValue<Any?>; opt.getValue()?.let { delegate.emit(it) } }
            // Kind 28 and every unlisted kind forward the value unchanged after an Action2 cast,
            // which throws for other types.
            28 -> delegate.emit(value as Action2)
            else -> delegate.emit(value as Action2)
        }
    }
}
