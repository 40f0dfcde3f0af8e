/*
 * Shows an appliance's recently used dishes as cards and opens the suggested-settings route for
 * the one the user picks. On construction it reads the appliance and cavity ids from saved state,
 * resolves its collaborators from the Koin root scope, and starts a one-time load of recent
 * program names into a state flow. Those names become programs, are combined with the cavity flow
 * and are mapped to dish states that feed viewState. Picking a dish builds a route whose steps
 * load on demand and hands it to navigate.
 */
package app.welvevia

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.assistant2.ComplicationMapper
import app.assistant2.CoroutineLauncher
import app.assistant2.WeightInputs
import app.checkout.models.CavityPositionMapper
import app.connectivity2.LabelResolver
import app.cooking.ScreenAnalyticsCoordinator
import device.DeviceInfo
import app.di.lambdas.EmptyCard
import app.programs.ProgramChecker as FeatureChecker
import app.oven.DishListFetcher
import app.oven.entity.Program
import app.oven.entity.WeightAutomatic
import app.zallemex.SuggestedSettingsBulletItem
import app.screens2.SettingsScreens3
import app.screens2.buildWelveViaRoute
import app.screens2.getWelveViaStepsUseCase
import app.sensor.CookingRepository
import app.support.Failure
import app.ui10.mapToItems
import appliance.oven.CavityPosition
import appliance.oven.CookModeCompanion
import appliance.oven.OvenCavity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RecentlyUsedDishesViewModel(savedStateHandle: SavedStateHandle) : BaseRecentlyUsedDishesViewModel() {

    /**
     * Either id may be null. A null applianceId leaves the list empty, because every mapping step
     * then returns an empty list.
     */
    private val applianceId = savedStateHandle.get<String>("applianceId")
    private val cavityId = savedStateHandle.get<String>("cavityId")

    /**
     * Every dependency below is fetched from this root scope when the view model is constructed,
     * so each must already be registered.
     */
    private val scope = SettingsScreens3.koin.scopeRegistry.rootScope

    private val applianceRepository: ScreenAnalyticsCoordinator = scope.get()
    private val dishMapper: ComplicationMapper = scope.get()
    private val programRepository: DeviceInfo = scope.get()
    private val analytics: CoroutineLauncher = scope.get()
    private val featureChecker: FeatureChecker = scope.get()
    private val cavityStateUpdater: CookingRepository = scope.get()
    private val recipeDataSource: DishListFetcher = scope.get()
    private val programCardFactory: WeightInputs = scope.get()
    private val settingsRepository: LabelResolver = scope.get()

    // Names of the recently used programs, filled once by loadRecentlyUsed()
    private val recentlyUsedPrograms = MutableStateFlow(emptyList<String>())

    /**
     * Guards the launch of loadRecentlyUsed in init, so the load starts at most once per instance.
     */
    private var initialized = false

    override val viewState: StateFlow<WelveViaRecentlyUsedDishesViewState>

    init {
        val cavityFlow = scope.get<CavityPositionMapper>().invoke(applianceId, CookModeCompanion.fromName(cavityId))
        val availablePrograms = recentlyUsedPrograms.map { fetchAvailableDishes(it) }
        // A null cavity gives an empty list no matter which programs are loaded. Otherwise each
        // program becomes one dish state, in the same order.
        val dishes = combine(cavityFlow, availablePrograms) { cavity, programs ->
            if (cavity == null) emptyList() else mapDishes(cavity, programs)
        }
        if (!initialized) {
            initialized = true
            viewModelScope.launch { loadRecentlyUsed() }
        }
        // With Eagerly, collection starts at once. Until the first combined value arrives the UI
        // sees progress true and isEmpty true. Every later state has progress false, and isEmpty
        // is true only when the dish list is empty.
        viewState = dishes.map { recentlyUsed ->
            WelveViaRecentlyUsedDishesViewState(
                progress = false,
                headline = "",
                recentlyUsedDishes = recentlyUsed,
                emptyCard = EmptyCard(),
                isEmpty = recentlyUsed.isEmpty()
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = WelveViaRecentlyUsedDishesViewState(
                progress = true,
                headline = "",
                recentlyUsedDishes = emptyList(),
                emptyCard = EmptyCard(),
                isEmpty = true
            )
        )
    }

    override fun selectProgram(programName: String) {
        // buildRoute suspends while it loads the program steps, so navigation runs in a coroutine
        // tied to the view model's lifetime.
        viewModelScope.launch {
            navigate(buildRoute(applianceId, cavityId, programName))
        }
    }

    /**
     * The route always carries the RECENTLY_USED entry point, and its steps may be null.
     */
    private suspend fun buildRoute(applianceId: String?, cavityId: String?, programName: String) =
        buildWelveViaRoute(
            "welveViaSuggestedSettingsViewRoute",
            applianceId,
            cavityId,
            programNameSteps = getWelveViaSteps(applianceId, programName),
            entryPoint = "RECENTLY_USED",
            programName = programName
        )

    // Steps of the program joined with "/", or null when they can't be loaded
    private suspend fun getWelveViaSteps(applianceId: String?, programName: String): String? =
        getWelveViaStepsUseCase(applianceId = applianceId, programName = programName).get()?.joinToString("/")

    private suspend fun loadRecentlyUsed() {
        // Runs only when there is an appliance id. The fetched names replace the empty list and
        // trigger a new pass through fetchAvailableDishes.
        applianceId?.let { appId ->
            recentlyUsedPrograms.value = recipeDataSource(appId)
        }
    }

    private suspend fun mapDishes(
        cavity: OvenCavity,
        dishes: List<Program>
    ): List<RecentlyUsedDishState> {
        val appId = applianceId ?: return emptyList()
        return dishes.map { buildDish(appId, cavity, it) }
    }

    private suspend fun fetchAvailableDishes(recent: List<String>): List<Program> {
        val appId = applianceId ?: return emptyList()
        // Each name is resolved from the first value of its program flow. A Failure is reported
        // with the program name as a parameter. Results whose get() is null are dropped, so two
        // names with one failing can yield a single program.
        return recent.mapNotNull { name ->
            programRepository
                .observeProgram(appId, name)
                .first()
                .also { res ->
                    if (res is Failure<*>) {
                        analytics.launchRequest(
                            "Cooking assistant can't map recently used program",
                            appId,
                            buildMap { name?.let { put("assisted_cooking_program_name", it) } }
                        )
                    }
                }
                ?.get()
        }
    }

    private suspend fun buildDish(appId: String, cavity: OvenCavity, dish: Program): RecentlyUsedDishState {
        val name = dish.targetDurationEntry.name
        val isAvailable = checkProgramAvailability(appId, name, cavity.position)
        val programName = dish.targetDurationEntry.name
        val caps = dish.affectedCapabilities
        // Only the first WeightAutomatic capability, if any, drives the weight range, together
        // with the weight input derived from the cavity.
        val weightCapability = WeightInputs.firstEntry(caps.filterIsInstance<WeightAutomatic>())
        val weightRange = programCardFactory.computeWeightRange(
            programName,
            weightCapability,
            null,
            programCardFactory.toWeightInput(cavity, programName, weightCapability)
        )
        // The complications are cast to SuggestedSettingsBulletItem before mapToItems turns them
        // into card items.
        val complications = dishMapper.buildComplications(caps, weightRange)

        return RecentlyUsedDishState(
            name = name,
            subHeader = isAvailable,
            complications = (complications as List<SuggestedSettingsBulletItem>).mapToItems()
        )
    }

    private suspend fun checkProgramAvailability(
        applianceId: String,
        name: String?,
        position: CavityPosition
    ): String {
        // A program without a name gets an empty status text instead of a support check.
        if (name == null) return ""
        val enabled = featureChecker.isSupported(applianceId, name, position)
        // getStatusText receives true when the program is not supported at this cavity position.
        return cavityStateUpdater.getStatusText(applianceId, name, !enabled)
    }
}
