/*
 * Turns a live stream of oven status into view state for the oven's cavity controls. Construction
 * pulls its collaborators from Koin, reads "applianceId" from the saved state and maps each
 * emitted OvenStatus through loadCavityLabels. That method builds one OvenCavityControlsViewState
 * per cavity through buildCavityState. mapLatest cancels an unfinished build when a newer status
 * arrives, so uiStateFlow only ever takes the newest result. Every get() call goes through
 * getKoin, so a Koin application must already be started in GlobalContext before this view model
 * is created.
 */
package app.appliance21

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.Keys
import appliance.oven.WelveViaProgramV2
import appliance.oven.CavityUnknownKind
import app.appliance21.CookingMode2
import appliance.oven.DualOven
import app.appliance.oven.FanType
import app.appliance.oven.type
import appliance.oven.OvenCavity
import appliance.oven.OvenFamily
import appliance.oven.OvenStatus
import appliance.oven.SingleOven
import app.assistant2.AssistedProgramChecker
import app.zallemex.SuspendDispatcher
import app.cavity.CavityStates
import app.connectivity2.FeatureFlag
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.connectivity2.TextFlag
import app.cooking.lookup.ProgramAvailabilityChecker
import app.cooking.lookup.ProgramLookup
import app.cooking.status.CavityStatusProvider
import app.cooking.status.OptionSummaryFormatter
import app.cooking.status.TemperatureTextProvider
import app.cooking.summary.CavityOptionsChecker
import summary.CookingSummaryBuilder
import app.icons.DrawableMapper
import market.Market
import app.valroren.FeatureGate
import app.ovenext.canStartRemotely
import app.ovenext.hasDoorSensor
import app.ovenext.isServiceMode
import app.ovenext.selectedFunction
import app.checkout.models.ApplianceLookup as ApplianceRepository
import app.checkout.models.WelveViaTracker
import app.resources.FunctionIconsFactory
import app.resources.FunctionTextsFactory
import app.room.lookup.ItemLookup
import app.sensor.CookingRepository
import app.text.StringComposables
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import java.util.Locale

/**
 * The opt-in is needed for mapLatest, which is marked as an experimental coroutines API.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class OvenAssistantViewModel(savedState: SavedStateHandle) :
    ViewModel(), KoinComponent {

    val featureGate: FeatureGate
    val stringProvider: LabelResolver
    val cookingRepository: CookingRepository
    val breadcrumbFormatter: OptionSummaryFormatter
    val cavityLabelSource: AssistedProgramChecker
    val functionTitleSource: ProgramAvailabilityChecker
    val cookingModeMapper: CookingSummaryBuilder
    val probeAssistanceUseCase: ItemLookup
    val cavityFunctionResolver: ProgramLookup
    val cavityCountProvider: WelveViaTracker
    /**
     * Holds OvenControlsViewState.EMPTY until the first status has been mapped, then the most
     * recent mapped state.
     */
    val uiStateFlow: StateFlow<OvenControlsViewState>

    init {
        featureGate = get()
        val applianceRepository: ApplianceRepository = get()
        stringProvider = get()
        cookingRepository = get()
        breadcrumbFormatter = get()
        cavityLabelSource = get()
        functionTitleSource = get()
        cookingModeMapper = get()
        probeAssistanceUseCase = get()
        cavityFunctionResolver = get()
        cavityCountProvider = get()
        // Only a String stored under "applianceId" selects the repository stream; a missing key
        // takes the other branch.
        val applianceId = savedState.get<String>("applianceId")
        val applianceFlow: Flow<OvenStatus> = if (applianceId != null) {
            applianceRepository.ovenStatus(applianceId)
        } else {
            SuspendDispatcher(6, null) as Flow<OvenStatus>
        }
        // Eagerly starts collecting in viewModelScope as soon as the view model is built, even
        // with no subscriber, and keeps collecting until the scope is cleared.
        uiStateFlow = applianceFlow
            .mapLatest { loadCavityLabels(it) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, OvenControlsViewState.EMPTY)
    }

    /**
     * The when is used as an expression and has no else branch, so it compiles only while DualOven
     * and SingleOven cover every OvenStatus subtype. A dual oven yields the upper cavity first,
     * then the lower one; a single oven yields one entry with an empty label.
     */
    suspend fun loadCavityLabels(oven: OvenStatus): OvenControlsViewState {
        val controlsViewStates: List<OvenCavityControlsViewState> = when (oven) {
            is DualOven -> {
                val upperLabel = ResourceStrings.getString2(Keys.keyOf("Oven_Upper_Label"))
                val upperState = buildCavityState(oven, oven.topCavity, upperLabel)
                val lowerLabel = StringComposables.getLabel(stringProvider, "Oven_Lower_Label")
                listOf(upperState, buildCavityState(oven, oven.lowerCavity, lowerLabel))
            }
            is SingleOven -> listOf(buildCavityState(oven, oven.cavity, ""))
        }
        return OvenControlsViewState(controlsViewStates)
    }

    /**
     * Each field is computed on its own from the injected collaborators or from per-cavity helpers
     * resolved from Koin, then passed by position, so the argument order at the end must match the
     * view state constructor.
     */
    suspend fun buildCavityState(
        oven: OvenStatus,
        cavity: OvenCavity,
        label: String
    ): OvenCavityControlsViewState {
        // The same oven and position parameters are reused for the CavityStatusProvider and
        // TemperatureTextProvider lookups below.
        val cavityParameters = parametersOf(oven, cavity.position)
        val isWelveVia = cavityLabelSource.isWelveVia(oven, cavity)

        val features = featureGate.features
        val model = oven.model
        val market = oven.market
        val productCode = oven.calneTec?.productCode
        // This is false outside the enabled feature set and for the US and LATAM markets.
        // Otherwise model ordinals 0 and 1 are always true, 2 follows its flag, 3 needs its flag
        // plus the variant check, and any other ordinal is false.
        val welveViaAvailable = if (features.isEnabled() && market != Market.US && market != Market.LATAM) {
            // Branches follow the declaration order of the oven families
            when (model.ordinal) {
                3 -> if (features.toggles.isEnabled(FeatureFlag.FLAG_SUPEX_OVEN_ASSISTED_COOKING_V2)) {
                    val supexVariants = featureGate.textFlags.store.textFor(TextFlag.TEXT_TASTE_SUPEX_MW_VARIANTS_FLAG)
                        ?.split(",")
                        ?.map { it.trim().replace("\n", "").lowercase(Locale.ROOT) }
                        ?: emptyList()
                    // Example: text "AB1, cd2\n" gives ["ab1", "cd2"], so product code "CD2" is
                    // excluded and the result is false. A null product code, or missing text
                    // giving an empty list, makes the result true.
                    !supexVariants.contains(productCode?.lowercase(Locale.ROOT))
                } else {
                    false
                }
                2 -> features.toggles.isEnabled(FeatureFlag.FLAG_ITEX_OVEN_ASSISTED_COOKING_V2)
                1, 0 -> true
                else -> false
            }
        } else {
            false
        }

        val isLux = OvenFamily.resolve(oven.calneTec?.modelCode) == OvenFamily.LUX
        val isSupex = OvenFamily.resolve(oven.calneTec?.modelCode) == OvenFamily.SUPEX
        val position = cavity.position
        // The hint applies only to LUX or SUPEX models and only while shownCount() is below 2.
        val showWelveViaHint = (isLux || isSupex) && cavityCountProvider.shownCount() < 2

        val currentCavity = oven.cavity(position)
        // True only in the EU market when the oven is neither in service mode nor locked and this
        // cavity is idle (not running, delayed, paused, finished or preheating).
        val euFeaturesAvailable = oven.isMarket(Market.EU) && !oven.isServiceMode() && !oven.isLocked() &&
            !currentCavity.isRunning() && !currentCavity.isDelayed() && !currentCavity.isPaused() &&
            !currentCavity.isFinished() && !currentCavity.isPreheating()

        val statusText = cookingRepository.cavityDetails(oven, cavity)

        val id = oven.id
        // Both the global probe flag and the per-appliance check must pass.
        val probeAssistanceAvailable =
            if (probeAssistanceUseCase.features.toggles.isEnabled(FeatureFlag.FLAG_OVEN_FENIX_FOOD_PROBE_ASSISTANCE_FEATURE)) {
                probeAssistanceUseCase.isProbeAssistanceAvailable(id)
            } else {
                false
            }

        // The title is read from the provider's own oven and position, not from the cavity
        // argument.
        val cavityStatus = get<CavityStatusProvider>(parameters = { cavityParameters })
        val statusOven = cavityStatus.oven
        val statusCavity = statusOven.cavity(cavityStatus.position)
        val function = statusCavity.program
        val modelCode = statusCavity.calneTec?.modelCode ?: ""
        val functionTexts = get<FunctionTextsFactory>(parameters = { parametersOf(statusOven.calneTec) }).texts()
        // Checked in order. Example: an unknown title on a SUPEX model code shows a dash, while on
        // another family it reaches else and also shows a dash. A known title on a CookingMode2
        // uses its base function's title; any other program's title is mapped through
        // functionTexts.
        val functionTitle = when {
            function is WelveViaProgramV2 ->
                ResourceStrings.getString2(Keys.keyOf("Oven_Function_Assistant"))
            function.title == Keys.keyOf("Function_Unknown_Title") &&
                OvenFamily.resolve(modelCode) == OvenFamily.SUPEX ->
                ResourceStrings.getString2(Keys.keyOf("General_Dash"))
            function.title != null && function.title != Keys.keyOf("Function_Unknown_Title") ->
                ResourceStrings.getString2(
                    if (function is CookingMode2) function.baseFunction().title else functionTexts.titleFor(function.title)
                )
            else -> ResourceStrings.getString2(Keys.keyOf("General_Dash"))
        }

        val fanFunction = cavityFunctionResolver.findByCavity(oven, cavity.position)
        // Drawable resource ids
        val iconRes = if (!isWelveVia || !welveViaAvailable) {
            if ((oven.model == OvenFamily.SUPEX || oven.model == OvenFamily.LUX) &&
                cavity.function == CavityUnknownKind.UNKNOWN
            ) {
                2131166157
            } else if (fanFunction != null) {
                if (fanFunction.type() == FanType.TRUE_FAN) 2131166022 else 2131166751
            } else {
                val selectedFunction = cavity.selectedFunction()
                if (selectedFunction != null) {
                    DrawableMapper.toDrawableRes(
                        get<FunctionIconsFactory>(parameters = { parametersOf(oven.calneTec) }).icons()
                            .iconFor(selectedFunction.name)
                    )
                } else {
                    2131166032
                }
            }
        } else {
            2131166157
        }

        val optionsCavity = oven.cavity(cavity.position)
        val optionsChecker = get<CavityOptionsChecker>(parameters = { parametersOf(oven, optionsCavity) })
        // Every condition must hold. The door check only counts when the oven has a door sensor,
        // and the options checker is consulted as well as the cavity's option list being
        // non-empty.
        val optionsAvailable = oven.isMarket(oven.market) && !oven.isServiceMode() &&
            optionsCavity.options.isNotEmpty() && !oven.isLocked() && !optionsCavity.isRunning() &&
            !CavityStates.isActive(optionsCavity.state) && !optionsCavity.isDelayed() &&
            !optionsCavity.isPaused() && !optionsCavity.isFinished() &&
            (!oven.hasDoorSensor() || !optionsCavity.isDoorOpen()) && !optionsCavity.isCleaning() &&
            optionsChecker.hasOptions() && !optionsCavity.isPreheating()

        // A missing breadcrumb is formatted as an empty string; segments are joined with " > ".
        val breadcrumb = breadcrumbFormatter.format(cavity.breadcrumb ?: "", " > ", true)

        val programAvailable = functionTitleSource.isAvailable(oven.id, cavity.position)
        // A null model code is resolved as an empty string.
        val isSupexFamily = OvenFamily.resolve(oven.calneTec?.modelCode ?: "") == OvenFamily.SUPEX
        val temperatureText = get<TemperatureTextProvider>(parameters = { cavityParameters }).text()
        val canStartRemotely = oven.canStartRemotely(cavity.position)
        val cookingModes = cookingModeMapper.build(oven, cavity.position)

        return OvenCavityControlsViewState(
            position,
            label,
            welveViaAvailable,
            showWelveViaHint,
            euFeaturesAvailable,
            statusText,
            isWelveVia,
            probeAssistanceAvailable,
            functionTitle,
            iconRes,
            optionsAvailable,
            breadcrumb,
            programAvailable,
            isSupexFamily,
            temperatureText,
            canStartRemotely,
            cookingModes
        )
    }

    /**
     * Every get() above resolves through this override, so the view model always uses the global
     * Koin instance.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
