/*
 * Runs one of ten two-argument suspend callbacks, chosen by caseIndex, that either combine two
 * values into a result or react to a side effect. Both owner and value are untyped and cast inside
 * each case, so a caller must pair the right objects with the index, or a ClassCastException
 * follows. Cases 0 and 1 merge nodes or ask for suggestions. Case 3 turns an appliance's
 * components into a timeline of steps. Cases 4, 5 and 7 push state into view models or Compose
 * state. Cases 2, 6, 8 and the fallback map side effects to navigation, and those cases never read
 * the first argument.
 */
package app.zallemex

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.actions.UiAction
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.type.LaundryAppliance
import app.bottomsheet.BottomSheetPosition
import app.bottomsheet.BottomSheetRequest
import app.care.effects.AntiCreaseEffect
import app.care.effects.CleanDrumEffect
import app.care.effects.DismissEffect
import app.care.effects.LowerTemperatureEffect
import app.care.effects.OptionCommandResult
import app.care.effects.ProgramCommandResult
import app.care.timeline.MidaLorViewModel
import app.midalor.ApplianceTypeMapping2 as ApplianceTypeMapping
import app.midalor.MidaLorData2 as MidaLorData
import app.midalor.MidaLorStep2 as MidaLorStep
import app.components.model.ComponentKey
import app.cycle.AntiCreaseNavigation
import program.CyclePhase
import program.CycleSubPhase
import app.eco.EcoNudgeEffect
import app.extensions.cyclePhaseOf
import app.extensions.cycleSubPhaseOf
import app.ui11.ApplianceFields.findComponent
import app.extensions.machineStateOf
import app.extensions.navigateToInterstitial
import app.extensions.programKeyOf
import app.extensions.remainingTimeOf
import app.favorites.SuggestFavoriteEffect
import app.interstitial.BackEffect
import app.interstitial.ConfirmEffect
import app.interstitial.InterstitialViewModel
import app.interstitial.target.InterstitialTarget
import language.LanguageService
import app.api.textKey
import localization.translate
import app.mvi.ActionKind
import app.mvi.ActionSideEffect
import app.mvi.SideEffect
import app.onboarding.InterstitialType
import app.onboarding.PendingInterstitialsEffect
import app.options.ApplianceOptionsViewModel
import app.options.OptionRequest
import app.options.OptionStateUpdate
import app.program.ProgramSelection
import app.program.action.ProgramAction
import app.program.ui.ProgramViewModel
import app.screen.CloseScreenEffect
import app.sheets.BottomSheetType
import app.state.MachineState
import app.state.rules.isBlocking
import app.state.rules.isInactive
import app.util.hasAutoDosing
import app.util.isSuccessful
import app.util.optisenseLabel
import app.values.StringValue
import app.warranty.WarrantyEffect
import welvevia.WelveViaChildNode
import welvevia.WelveViaOption

class FlowCoroutine(
        val value: Any?,
        private val owner: Any?,
        private val caseIndex: Int
) {

    /**
     * Leaves value null. That suits the cases that read only owner (0, 1, 3 and 4), and the
     * fallback branch, whose callback cast is nullable.
     */
    constructor(owner: Any?, caseIndex: Int) : this(null, owner, caseIndex)

    /**
     * Returns a combined node or null, a suggestion result, or a list of timeline steps; each
     * side-effect case returns Unit.
     */
    suspend operator fun invoke(first: Any?, second: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Both nodes are needed: if either is null the result is null and the node source
                // is not called.
                val selected = first as WelveViaChildNode?
                val option = second as WelveViaChildNode?

                if (selected != null && option != null)
                    (owner as WelveViaViewModel2).nodeSource.combine(selected, option)
                else
                    null
            }
            // The list cast is unchecked at runtime because of type erasure, so a wrong element
            // type only fails later, where an element is used.
            1 -> (owner as WelveViaViewModel).suggestionUseCase.suggest(
                    first as List<WelveViaChildNode>,
                    second as WelveViaOption
            )
            2 -> {
                val sideEffect = second as SideEffect
                val navController = owner as NavController
                // The else-if chain handles at most one effect type. ConfirmEffect dispatches to
                // the interstitial view model before popping the back stack, and unmatched effects
                // are ignored.
                if (sideEffect is ConfirmEffect) {
                    (value as InterstitialViewModel).dispatch(UiAction(24, false))
                    navController.popBackStack()
                } else if (sideEffect is BackEffect) {
                    navController.popBackStack()
                } else if (sideEffect is LowerTemperatureEffect) {
                    navController.navigate("lowerTemperatureInterstitial")
                } else if (sideEffect is EcoNudgeEffect) {
                    navController.navigate("dwEcoNudgeInterstitial")
                }
                Unit
            }
            3 -> {
                val appliance = first as Appliance
                // The pair carries the detergent label first and the elneto label second, read
                // only when auto dosing is on.
                val adTankLabels = second as Pair<*, *>
                // reading the property initializes the lazily provided service
                val languageService: LanguageService = (owner as MidaLorViewModel).languageService
                val applianceType = appliance.type
                val components = appliance.components
                val resources = appliance.resources
                // groups of appliance types: 1..3 carry ad tanks, 4 has a drying step
                val applianceTypeSwitch = ApplianceTypeMapping.applianceTypeSwitch
                // Builds the snapshot by appliance group. The fallback gives an Unsupported
                // placeholder with zeroed fields and null resources.
                val data = when (applianceTypeSwitch[applianceType.ordinal]) {
                    1, 2, 3 -> {
                        // A missing component counts as 0. A present value that is not an Int
                        // would fail this cast.
                        val adTankADetergent = (findComponent(components, ComponentKey.AdTankADetLoaded)?.value ?: 0) as Int
                        val adTankBDetergent = (findComponent(components, ComponentKey.AdTankBDetLoaded)?.value ?: 0) as Int
                        val adTankBElneto = (findComponent(components, ComponentKey.AdTankBSoftLoaded)?.value ?: 0) as Int
                        val state = machineStateOf(components)
                        val phase = cyclePhaseOf(components)
                        val subPhase = cycleSubPhaseOf(components)
                        val remaining = remainingTimeOf(components)
                        val program = programKeyOf(components)
                        val optisenseResult = (findComponent(components, ComponentKey.OptisenseResult)?.value ?: 0) as Int
                        // A missing program key becomes an empty string, so later label lookups
                        // always get a non-null key.
                        MidaLorData(applianceType, adTankADetergent, adTankBDetergent, adTankBElneto, state,
                                phase, subPhase, remaining, program ?: "", optisenseResult, hasAutoDosing(components), resources)
                    }
                    4 -> {
                        val state = machineStateOf(components)
                        val phase = cyclePhaseOf(components)
                        val subPhase = cycleSubPhaseOf(components)
                        val remaining = remainingTimeOf(components)
                        val program = programKeyOf(components)
                        // This group has no tank or optisense readings, so they are zeroed and
                        // auto dosing is off.
                        MidaLorData(applianceType, 0, 0, 0, state, phase, subPhase, remaining, program ?: "", 0,
                                false, resources)
                    }
                    else -> MidaLorData(ApplianceType.Unsupported, 0, 0, 0, MachineState.Unknown,
                            CyclePhase.UNAVAILABLE, CycleSubPhase.UNAVAILABLE, 0, "", 0, false, null)
                }
                val phase = data.phase
                val program = data.program
                val timeLineResources = data.resources
                // The switch is looked up again with the same ordinal, so the group matches the
                // one used to build data. Any other group yields an empty list.
                when (applianceTypeSwitch[appliance.type.ordinal]) {
                    1, 2, 3 -> {
                        // Detergent from both tanks is summed, e.g. 30 in A and 20 in B gives 50;
                        // elneto comes only from tank B.
                        val detergentTotal = data.adTankADetergent + data.adTankBDetergent
                        // The label is empty when there are no resources or when the resolved
                        // label is null.
                        val programLabel = if (timeLineResources != null) {
                            timeLineResources.resolve(StringValue(program), ComponentKey.Program).label ?: ""
                        } else {
                            ""
                        }
                        val optisenseResult = data.optisenseResult
                        // The wash step is marked current only in the WASH phase. A positive
                        // optisense result prefixes its label; for example, a result of 2 with
                        // label X and program label Cotton gives "X - Cotton".
                        val washStep = MidaLorStep(8, phase.label,
                                if (optisenseResult > 0)
                                    "${if (timeLineResources != null) optisenseLabel(timeLineResources, optisenseResult).text else null} - $programLabel"
                                else
                                    programLabel,
                                "", CyclePhase.WASH == phase)
                        // Without auto dosing the timeline has three steps (wash, rinse/spin,
                        // ready); with it, two dosing steps follow the wash step, making five.
                        var dosingSteps: List<MidaLorStep> = emptyList()
                        if (data.autoDosing) {
                            val detergentLabel = adTankLabels.first as String? ?: ""
                            val elnetoLabel = adTankLabels.second as String? ?: ""
                            // The amounts are formatted only when resources exist. Otherwise they
                            // are empty, giving text such as "label - ".
                            val detergentAmount = if (timeLineResources != null) timeLineResources.formatAmount(detergentTotal) else ""
                            val elnetoAmount = if (timeLineResources != null) timeLineResources.formatAmount(data.adTankBElneto) else ""
                            dosingSteps = listOf(
                                    MidaLorStep(24, translate(textKey("Detergent_Header")),
                                            "$detergentLabel - $detergentAmount", "", false),
                                    MidaLorStep(24, translate(textKey("Elneto_Header")),
                                            "$elnetoLabel - $elnetoAmount", "", false)
                            )
                        }
                        // Rinse/spin is current in the RINSE phase, and the ready step is current
                        // when the phase is UNAVAILABLE.
                        listOf(washStep) + dosingSteps + listOf(
                                MidaLorStep(14, translate(textKey("Program_Care_RinseSpin")), null, null,
                                        CyclePhase.RINSE == phase),
                                MidaLorStep(14, translate(textKey("Care_Status_LaundryReady")), null, null,
                                        CyclePhase.UNAVAILABLE == phase)
                        )
                    }
                    4 -> {
                        val programLabel = if (timeLineResources != null) {
                            timeLineResources.resolve(StringValue(program), ComponentKey.Program).label ?: ""
                        } else {
                            ""
                        }
                        // An inactive machine shows no timeline. Otherwise there are three steps,
                        // with drying current in the DISH_DRYING phase.
                        if (!isInactive(data.machineState)) {
                            listOf(MidaLorStep(8, phase.label, programLabel, "", CyclePhase.WASH == phase)) + listOf(
                                    MidaLorStep(14, translate(textKey("Status_Drying")), null, null,
                                            CyclePhase.DISH_DRYING == phase),
                                    MidaLorStep(14, translate(textKey("Care_Status_LaundryReady")), null, null,
                                            CyclePhase.UNAVAILABLE == phase)
                            )
                        } else {
                            emptyList()
                        }
                    }
                    else -> emptyList()
                }
            }
            4 -> {
                val selection = first as ProgramSelection
                val state = second as MachineState
                // A program is enabled only if it is available and the state is not blocking; an
                // available program on a blocking machine is dispatched as disabled.
                val enabled = selection.available && !isBlocking(state)
                (owner as ProgramViewModel).dispatch(ProgramAction(enabled, selection, 3))
                Unit
            }
            5 -> {
                val error = second as Throwable
                // The option at the request's position is reset before the error is shown, and
                // Throwable.message may be null.
                val position = (owner as OptionRequest).position
                val viewModel = value as ApplianceOptionsViewModel
                viewModel.dispatch(OptionStateUpdate(position, false, 0))
                viewModel.showError(error.message)
                Unit
            }
            6 -> {
                val sideEffect = second as SideEffect
                val appliance = value as Appliance
                val navController = owner as NavController
                // These are independent ifs, not an else-if chain, so every check runs for each
                // effect.
                if (sideEffect is CleanDrumEffect) {
                    // The safe cast passes null for an appliance that is not a LaundryAppliance.
                    navigateToInterstitial(navController, appliance as? LaundryAppliance,
                            InterstitialTarget.ToHowToCleanTheDrumInterstitialForStartCommand)
                }
                if (sideEffect is PendingInterstitialsEffect) {
                    // Pending interstitials apply only when their appliance id matches this
                    // appliance; the targets are navigated in list order.
                    if (appliance.id == sideEffect.applianceId) {
                        for (target in sideEffect.targets) {
                            when (target) {
                                InterstitialType.WifiAlwaysOn -> navController.navigate("ToWifiAlwaysOn", null)
                                InterstitialType.LormeLixInterstitial ->
                                    navController.navigate("ToLormeLixInterstitial", null)
                            }
                        }
                    }
                }
                if (sideEffect is AntiCreaseEffect) {
                    when (sideEffect.navigation) {
                        // Only ToAntiCreaseExtend navigates; every other navigation value is
                        // ignored.
                        AntiCreaseNavigation.ToAntiCreaseExtend -> navController.navigate("ToAntiCreaseSnoozeScreen")
                        else -> Unit
                    }
                }
                if (sideEffect is LowerTemperatureEffect) {
                    navController.navigate("lowerTemperatureInterstitial")
                }
                if (sideEffect is EcoNudgeEffect) {
                    navController.navigate("dwEcoNudgeInterstitial")
                }
                if (sideEffect is WarrantyEffect) {
                    // The route ends with the warranty id, e.g. "ToWarrantyInterstitial/" followed
                    // by that id.
                    navController.navigate("ToWarrantyInterstitial/" + sideEffect.warranty.id)
                }
                Unit
            }
            7 -> {
                val sideEffect = second as SideEffect
                if (sideEffect is SuggestFavoriteEffect) {
                    (owner as MutableState<BottomSheetType?>).value = BottomSheetType.SuggestAddToFavoriteBottomSheet
                    (value as (BottomSheetRequest) -> Unit).invoke(BottomSheetRequest(BottomSheetPosition.Expanded, false))
                }
                Unit
            }
            8 -> {
                val sideEffect = second as SideEffect
                val navController = value as NavController
                // && binds tighter than ||, so the screen closes on either a successful program
                // result or a successful option result. The flag is cleared before popping.
                if (sideEffect is ProgramCommandResult && isSuccessful(sideEffect) ||
                        sideEffect is OptionCommandResult && isSuccessful(sideEffect)) {
                    (owner as MutableState<Boolean>).value = false
                    navController.popBackStack()
                }
                // DismissEffect pops on its own check, separate from the command results.
                if (sideEffect is DismissEffect) {
                    navController.popBackStack()
                }
                Unit
            }
            else -> {
                val sideEffect = second as SideEffect
                if (sideEffect is ActionSideEffect) {
                    when (sideEffect.kind) {
                        // Only CHECK actions forward their payload, and a null callback makes the
                        // call a no-op.
                        ActionKind.CHECK -> (value as ((Any?) -> Unit)?)?.invoke(sideEffect.payload)
                        else -> Unit
                    }
                }
                // owner is cast to NavController only when a CloseScreenEffect arrives.
                if (sideEffect is CloseScreenEffect) {
                    (owner as NavController).popBackStack()
                }
                Unit
            }
        }
    }
}
