package app.zallemex

import app.assistant2.WeightAutomaticInput
import app.checkout.models.CavityPositionMapper
import app.assistant2.defaultValue
import app.data.SingleChildPath
import app.options.ComposerHost
import app.oven.entity.WeightAutomatic
import app.sensor.CookingRepository
import app.support.Failure
import app.support.FailureOutcome
import appliance.oven.CavityPosition
import appliance.oven.CookingItem
import device.DeviceInfo
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import org.koin.core.context.GlobalContext
import welvevia.WelveViaChildNode
import welvevia.WeightRange

// The steps of WelveViaViewModel's flows, worked out from what its combines pass and read.

/** The option node of the pending selection (the node its settings path points at). */
internal val WelveViaViewModel2.selectionFlow: Flow<Any?>
    get() = app.flow.CombinedFlow(settingsFlow, pendingSelectionFlow, CareFetchCoroutine(this, null, 1), 3)

/** The program's suggested settings as the screen lists them. */
internal val WelveViaViewModel2.programOptionsFlow: Flow<Any?>
    get() = mappedSuggestedSettings

/**
 * The oven's cooking status for the screen's appliance: the state its oven reports for the screen's
 * cavity ([noFoodProbeStep]), as the oven's [CavityPositionMapper] reads it (null until loaded, and
 * without an appliance or oven).
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal val WelveViaViewModel2.statusFlow: Flow<Any?>
    get() = settingsFlow.combine(noFoodProbeStep, ::Pair).flatMapLatest { (applianceId, cavity) ->
        GlobalContext.get().get<CavityPositionMapper>()(applianceId, cavity as? CavityPosition ?: CavityPosition.SINGLE)
    }

/** The nodes of [root] down to [node] (nearest first); empty when [root] is no node or holds none. */
internal fun ComposerHost.findNodes(root: Any?, node: WelveViaChildNode): List<WelveViaChildNode> =
    (root as? WelveViaChildNode)?.let { resolve(it, node) }.orEmpty()

/** The program details of [path] on appliance [applianceId], a failure as [FailureOutcome]. */
internal fun DeviceInfo.observePrograms(applianceId: String, path: String): Flow<Any?> =
    observeProgram(applianceId, path).map { result -> if (result is Failure<*>) FailureOutcome(result.error) else result }

/** The name of the program last started from the suggested-settings screen. */
internal object LastStartedProgram {
    val name = MutableStateFlow<String?>(null)
}

/** Keeps [programName] as the program last started. */
internal suspend fun CookingRepository.saveProgramSettings(programName: String) {
    LastStartedProgram.name.value = programName
}

/**
 * The node path the suggested settings are for: none without an appliance or node; the path from
 * the node to the selected option where one is selected, else the node's chain of single children.
 */
internal fun WelveViaViewModel.resolveSuggestedSettings(
    applianceId: String?,
    node: WelveViaChildNode?,
    selection: Any?,
    calleTecPath: Any?,
    settings: Pair<String?, WelveViaChildNode?>,
): List<WelveViaChildNode>? {
    if (applianceId == null || node == null) return null
    val selected = selection as? WelveViaChildNode
    return if (selected != null) stateHolder.nodeSource.resolve(node, selected) else SingleChildPath.collectSingleChildPath(node)
}

/** The weight-automatic capability of the selected program [entry]. */
internal fun WelveViaViewModel.weightAutomaticCapabilityOf(entry: CookingItem?): WeightAutomatic? {
    if (entry == null) return null
    val program = selectedProgramFlow.value?.takeIf { it.targetDurationEntry == entry } ?: return null
    return program.affectedCapabilities.filterIsInstance<WeightAutomatic>().firstOrNull()
}

/**
 * The weight last set for the node's program, where the program has a weight capability: the
 * program's own options where they carry one, else the weight last kept for that program.
 */
internal fun WelveViaViewModel.resolveWeightAutomaticOptions(
    options: Any?,
    node: WelveViaChildNode?,
    capability: WeightAutomatic?,
): WeightAutomaticInput? {
    if (node == null || capability == null) return null
    (options as? WeightAutomaticInput)?.takeIf { it.programName == node.name }?.let { return it }
    val weight = capability.weight.defaultValue ?: return null
    return WeightAutomaticInput(node.name, weight)
}

/** The weight range shown for the node's program (as CookingSuggestionCombiner's kind 1 computes it). */
internal fun WelveViaViewModel.computeWeightAutomaticSettings(
    node: WelveViaChildNode?,
    capability: WeightAutomatic?,
    input: WeightAutomaticInput?,
    options: WeightAutomaticInput?,
): WeightRange? = suggestionRepository.computeWeightRange(node?.name ?: "", capability, input, options)

/**
 * The options of the suggested settings (the nodes of their path), once the appliance, the node
 * and the oven's status are known.
 */
internal fun computeOptions(values: Array<*>): List<Any>? {
    if (values[0] == null || values[1] == null || values[4] == null) return null
    return (values[2] as? List<*>)?.filterNotNull()
}

/** Whether the appliance [applianceId] is a Supex oven. */
internal suspend fun WelveViaViewModel.isSupexOven(applianceId: String?): Boolean = cookingSettingsRepository(applianceId)

/** The options (values[3]) grouped by how each is presented, for the Supex oven's layout. */
internal fun computeGroupedOptions(values: Array<*>): List<Any?>? {
    val options = values[3] as? List<*> ?: return null
    return options.groupBy { (it as? WelveViaChildNode)?.presentation }.values.toList()
}

/** One bullet item per step of the selected program's weight range (none without a program or range). */
internal fun bulletListItems(entry: CookingItem?, settings: WeightRange?): List<DocAction> =
    if (entry == null || settings == null) emptyList() else listOf(DocAction())

/** The title over the weight settings ("WeightAutomatic_Title"), where the program has options. */
internal fun WelveViaViewModel.weightAutomaticTitle(hasOptions: Boolean, applianceId: String?): String =
    if (hasOptions && applianceId != null) userRepository.getString("WeightAutomatic_Title") else ""

/** The screen's view state from the latest values of its thirteen flows (in viewStateFlow's order). */
@Suppress("UNCHECKED_CAST")
internal fun buildViewState(values: Array<*>): WelveViaSuggestedSettingsViewState {
    val node = values[3] as? WelveViaChildNode
    val options = values[9] as? List<Any>
    return WelveViaSuggestedSettingsViewState(
        status = if (node == null) Preconditions.LOADING else Preconditions.SUCCESS,
        topBarTitle = node?.localizedTitle ?: node?.localizedName.orEmpty(),
        programName = node?.name.orEmpty(),
        optionsList = options.orEmpty(),
        optionsListGroupedForSupex = (values[1] as? List<Any?>).orEmpty(),
        hasOptions = !options.isNullOrEmpty(),
        selectedProgram = node,
        bulletListItemsData = (values[4] as? List<DocAction>).orEmpty(),
        weightAutomaticSettings = values[5] as? WeightRange,
        weightAutomaticSettingsTitle = values[7] as? String ?: "",
        weightAutomaticCapability = values[6] as? WeightAutomatic,
        isApplyButtonDisabled = values[8] as? Boolean ?: true,
        isToggleOn = values[10] as? Boolean ?: false,
        isSupexOven = values[11] as? Boolean ?: false,
    )
}
