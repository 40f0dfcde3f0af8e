/*
 * Builds the option screen's state as a graph of flows in a main-dispatcher scope. Services come
 * from the global Koin container and initial values from the bundle, while derived flows combine
 * the settings, selection, probe and sensor inputs. The Eagerly shared flows start collecting as
 * soon as the constructor runs, and a launched job collects the suggestion repository's events for
 * the lifetime of the scope. The companion fetches nodes by a key pair, logging and returning null
 * on failure, and builds slash-joined node paths.
 */
package app.zallemex

import app.zallemex.FlowCoroutine2 as FlowCoroutine
import app.cooking.CookingService
import app.cooking.ErrorDomain
import app.data.SingleChildPath
import app.flow.CombinedFlow
import app.logging.LogConfig
import welvevia.WelveViaChildNode as OptionNode
import app.options.ComposerHost
import repository.AssistedCookingRepository as DishFlowFactory
import app.loader.ParserDependency
import app.model.StateBundle
import app.refresh2.ActionHandler
import app.model.CachedState
import app.support.Failure
import app.support.OneError
import app.support.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Every dependency is resolved in init, so Koin must be started before construction; otherwise
 * GlobalContext.get() throws.
 */
class WelveViaViewModel2(bundle: AccountAlertState) {
    val cookingService: CookingService
    val parserDependency: ParserDependency
    val deviceMapper: SingleChildPath
    val optionsSource: DishFlowFactory
    val nodeSource: ComposerHost
    val selectionSource: StateBundle
    val suggestionRepository: CachedState
    val settingsRepository: ActionHandler
    val viewModelScope: CoroutineScope
    val settingsFlow: MutableStateFlow<String?>
    val selectedSettingsFlow: MutableStateFlow<*>

    /** The selected settings path as the option screen writes it (the same flow as selectedSettingsFlow). */
    @Suppress("UNCHECKED_CAST")
    val settingsStateFlow: MutableStateFlow<String?>
        get() = selectedSettingsFlow as MutableStateFlow<String?>
    val noFoodProbeStep: StepCollector
    val calleTecStep: StepCollector
    val warningVisibilityFlow: StateFlow<Any?>
    val suggestedSettingsFlow: CombinedFlow
    /**
     * Starts as null and feeds selectionFlow together with settingsFlow.
     */
    val pendingSelectionFlow: MutableStateFlow<Any?>
    val bulletItemsFlow: StateFlow<Any?>
    val calleTecFlow: StepCollector
    val mappedSuggestedSettings: MappedFlow
    val combinedFlow: StateFlow<OptionNode?>
    val combinedStateFlows: Flow<Any?>
    val uiStateFlow: FlowCoroutine

    /** The scope the holder's refreshes run in (RefreshCoroutine). */
    val scope: CoroutineScope get() = viewModelScope

    init {
        cookingService = GlobalContext.get().get<CookingService>()
        parserDependency = GlobalContext.get().get<ParserDependency>()
        deviceMapper = GlobalContext.get().get<SingleChildPath>()
        optionsSource = GlobalContext.get().get<DishFlowFactory>()
        nodeSource = GlobalContext.get().get<ComposerHost>()
        selectionSource = GlobalContext.get().get<StateBundle>()
        suggestionRepository = GlobalContext.get().get<CachedState>()
        settingsRepository = GlobalContext.get().get<ActionHandler>()
        val coroutineContext = Dispatchers.Main
        viewModelScope = CoroutineScope(coroutineContext)
        settingsFlow = MutableStateFlow(bundle.settings)
        selectedSettingsFlow = MutableStateFlow(bundle.selectedSettings)
        // The probe and sensor flows are local to init; only the steps and combined flows built
        // from them keep references to them.
        val probeStateFlow = MutableStateFlow(bundle.probeState)
        noFoodProbeStep = StepCollector(probeStateFlow, 0)
        val sensorOverrideFlow = MutableStateFlow(bundle.sensorOverride)
        val sensorStateFlow = MutableStateFlow(bundle.sensorState)
        calleTecStep = StepCollector(sensorStateFlow, 1)
        val sensorVisibilityStep = StepCollector(sensorStateFlow, 2)
        // With Eagerly, each stateIn flow begins collecting as soon as it is created and holds
        // null until its upstream emits.
        val started = SharingStarted.Eagerly
        warningVisibilityFlow = sensorVisibilityStep.stateIn(viewModelScope, started, null)
        // Case indexes 0, 2 and 1 choose the CareFetchCoroutine bodies that compute the suggested
        // settings, the bullet items and the selection.
        val suggestedSettingsLambda = CareFetchCoroutine(this, null, 0)
        suggestedSettingsFlow = CombinedFlow(settingsFlow, probeStateFlow, suggestedSettingsLambda, 3)
        pendingSelectionFlow = MutableStateFlow<Any?>(null)
        val bulletItemsLambda = CareFetchCoroutine(this, null, 2)
        bulletItemsFlow = CombinedFlow(settingsFlow, selectedSettingsFlow, bulletItemsLambda, 3)
            .stateIn(viewModelScope, started, null)
        // calleTecFlow reads the selected settings with kind 3, not the sensor state.
        calleTecFlow = StepCollector(selectedSettingsFlow, 3)
        val selectionLambda = CareFetchCoroutine(this, null, 1)
        val selectionFlow = CombinedFlow(settingsFlow, pendingSelectionFlow, selectionLambda, 3)
        val selectionMergeLambda = SelectionMergeLambda(this, null, 0)
        val mergedSelectionFlow = CombinedFlow(bulletItemsFlow, selectionFlow, selectionMergeLambda, 3)
        mappedSuggestedSettings = MappedFlow(suggestedSettingsFlow, 0)
        // If FlowCoroutine emits its values in this order, selectedNodeOf reads index 2
        // (selectionFlow) before index 1 (bulletItemsFlow). Reordering this array changes which
        // node is shown.
        val sourceFlows = arrayOf<Flow<*>>(
            settingsFlow,
            bulletItemsFlow,
            selectionFlow,
            mergedSelectionFlow,
            mappedSuggestedSettings,
            sensorOverrideFlow,
            sensorStateFlow
        )
        combinedFlow = FlowCoroutine(2, sourceFlows, this).map { selectedNodeOf(it) }.stateIn(viewModelScope, started, null)
        val suggestionCombiner = CookingSuggestionCombiner(this, null, 0)
        // combine waits until each of the four flows has emitted once, then passes their latest
        // values to the combiner on every change.
        combinedStateFlows = combine(
            bulletItemsFlow,
            selectionFlow,
            mergedSelectionFlow,
            combinedFlow,
            suggestionCombiner as suspend (Any?, Any?, Any?, Any?) -> Any?
        )
        uiStateFlow = FlowCoroutine(3, combinedStateFlows, this)
        // Launched last, after every flow field has been assigned; it suspends for as long as the
        // scope is active, collecting events.
        viewModelScope.launch { StateObserverJob(this@WelveViaViewModel2)() }
    }

    /**
     * The program node the screen shows, from the latest values of the combined sources (in the
     * order of sourceFlows): the selection, else the settings' root node (the merged selection is a
     * path of nodes, [SelectionMergeLambda]).
     */
    private fun selectedNodeOf(values: Any?): OptionNode? {
        val list = values as? List<*> ?: return null
        // Example: [s, b, node] gives node; [s, nodeB, x], where x is not a node, gives nodeB. A
        // list with fewer than two entries, or a non-list, gives null.
        return list.getOrNull(2) as? OptionNode ?: list.getOrNull(1) as? OptionNode
    }

    companion object {
        @JvmStatic
        suspend fun getNewOptionNode(
            owner: WelveViaViewModel2,
            sourceKey: String,
            targetKey: String
        ): OptionNode? {
            // A Success whose value is not an OptionNode throws ClassCastException. Any result
            // that is neither Success nor Failure gives null without logging.
            val result = owner.optionsSource.fetchNode(sourceKey, targetKey)
            return when (result) {
                is Failure -> {
                    logError(ErrorDomain.ASSISTED_COOKING.error("getNewOptionNode failure"))
                    null
                }
                is Success -> result.value as OptionNode
                else -> null
            }
        }

        @JvmStatic
        suspend fun getSelectedNode(
            owner: WelveViaViewModel2,
            sourceKey: String,
            targetKey: String
        ): OptionNode? {
            // This makes the same fetch as getNewOptionNode and differs only in the logged
            // message.
            val result = owner.optionsSource.fetchNode(sourceKey, targetKey)
            return when (result) {
                is Failure -> {
                    logError(ErrorDomain.ASSISTED_COOKING.error("getSelectedNode failure"))
                    null
                }
                is Success -> result.value as OptionNode
                else -> null
            }
        }

        // Joins node names along the first-child chain with "/" until a node named searchName is found
        @JvmStatic
        fun buildNodePath(node: OptionNode, searchName: String): String {
            // Example: root A whose first child is B, whose first child is C, searched for "B",
            // gives "A/B". If no name matches, the whole first-child chain is joined, as in
            // "A/B/C". Siblings after the first child are never visited.
            val list = ArrayList<String>()
            val name = node.name
            list.add(name)
            if (searchName == name) {
                return name
            }
            val child = node.children.firstOrNull()
            if (child != null) {
                list.add(buildNodePath(child, searchName))
            }
            return list.joinToString("/")
        }

        @JvmStatic
        fun logError(error: OneError) {
            // A null error message falls back to the fixed text.
            LogConfig.logger.e { error.message ?: "WelveViaOptionsSectionDelegate Error!" }
        }
    }
}
