/*
 * Backs a hood appliance screen: it pulls its use cases and repositories from Koin's root scope
 * while it is being built, then starts a state-loading job and an update-observing job. It turns
 * the current filter mode and the stored odor filter type into at most one filter command, and any
 * failure goes to a shared error display. That display writes into the common UI state with a
 * compare-and-set loop and then emits an event. It also builds display strings for fan level and
 * light from a hood snapshot.
 */
package app.filter4

import events.CommonEventFactory
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent
import filteraction.FilterAction
import hood.Brightness
import hood.ColorTemperature
import app.brightness.FanLevel
import hood.FilterMode
import hood.FilterType
import hood.HoodAppliance
import hood.LightAutoMode
import hooddomain.ApplianceRepository
import hooddomain.CommandUseCase
import hooddomain.ConfigUseCase
import hooddomain.FilterUseCase
import hooddomain.NoFilterChange
import hooddomain.SetFilter
import hooddomain.SetFilterType
import hooddomain.SettingsRepository
import hooddomain.UpdateUseCase
import app.animation.LogLevel2 as MessageType
import mvi.BaseViewModel
import app.flow12.Failure
import app.flow12.OptionalValue as Outcome
import hooddomain.NoChangeResult as Success
import status.StatusUseCase
import strings.StringKeys
import app.connectivity2.StringProvider
import app.connectivity2.StringResolver
import text.TextResources
import uistate.CommonUiState
import uistate.ViewModelContext

@OptIn(KoinInternalApi::class)
class EvlaTorViewModel(context: ViewModelContext, val applianceId: String) :
    BaseViewModel<EvlaTorState>(EvlaTorState(), context), KoinComponent {
    /**
     * Every dependency is fetched eagerly from the root scope with no qualifier or parameters, and
     * Koin throws during construction if a definition is missing.
     */
    val stringProvider: StringProvider =
        getKoin().scopeRegistry.rootScope.get<StringProvider>(StringProvider::class, null, null)
    val statusUseCase: StatusUseCase =
        getKoin().scopeRegistry.rootScope.get<StatusUseCase>(StatusUseCase::class, null, null)
    val commandUseCase: CommandUseCase =
        getKoin().scopeRegistry.rootScope.get<CommandUseCase>(CommandUseCase::class, null, null)
    val applianceRepository: ApplianceRepository =
        getKoin().scopeRegistry.rootScope.get<ApplianceRepository>(ApplianceRepository::class, null, null)
    val settingsRepository: SettingsRepository =
        getKoin().scopeRegistry.rootScope.get<SettingsRepository>(SettingsRepository::class, null, null)
    val configUseCase: ConfigUseCase =
        getKoin().scopeRegistry.rootScope.get<ConfigUseCase>(ConfigUseCase::class, null, null)
    val filterUseCase: FilterUseCase =
        getKoin().scopeRegistry.rootScope.get<FilterUseCase>(FilterUseCase::class, null, null)
    val updateUseCase: UpdateUseCase =
        getKoin().scopeRegistry.rootScope.get<UpdateUseCase>(UpdateUseCase::class, null, null)

    /**
     * The property initializers above run before this block, so both jobs start with every
     * dependency already resolved.
     */
    init {
        BaseViewModel.launchJob(this, LoadStateJob(this, null))
        BaseViewModel.launchJob(this, ObserveUpdatesJob(this, null))
    }

    suspend fun updateEvsaTec() {
        // A missing settings map, appliance entry or key falls back to an empty string before
        // parsing.
        val storedType = applianceRepository.store.current().applianceSettings.byApplianceId
            ?.get(applianceId)?.settings?.values?.get("hood_odor_filter_type") ?: ""
        val filterTypeOld = FilterType.fromValue(storedType)
        val filterMode = currentState().filterMode
        // Decide how the odor filter setting changes for the current mode and stored filter type
        val action: FilterAction = if (filterMode == FilterMode.OFF && filterTypeOld == FilterType.UNAVAILABLE) {
            // Filter is off and the stored type is unavailable, so only the type is written.
            SetFilterType(FilterType.UNAVAILABLE)
        } else if (filterMode == FilterMode.ON && filterTypeOld == FilterType.UNKNOWN) {
            // Filter is on but the stored type is unknown, so the filter is switched off and the
            // type reset to duct.
            SetFilter(FilterMode.OFF, FilterType.DUCT)
        } else if (filterMode == FilterMode.OFF && FilterType.activatableTypes().contains(filterTypeOld)) {
            // Filter is off with a type that can be activated, so it is switched on and keeps that
            // type.
            SetFilter(FilterMode.ON, filterTypeOld)
        } else {
            NoFilterChange
        }
        // Only the two set actions call the filter use case, and the no-change case counts as
        // success without a call.
        val result: Outcome = when (action) {
            is SetFilter -> filterUseCase.setFilter(applianceId, action.mode, action.type)
            is SetFilterType -> filterUseCase.setFilterType(applianceId, action.type)
            is NoFilterChange -> Success
        }
        if (result is Failure) {
            showError(result.error.message ?: "")
        }
    }

    /**
     * Each try reads the current common state and builds a copy carrying the error, and it retries
     * if another writer changed the state in between. The event is sent once, after the write
     * succeeds.
     */
    fun showError(message: String? = null) {
        do {
            val stateFlow = commonState
            val current = stateFlow.value
            // A null or empty message falls back to the generic error title.
            val text = message?.takeIf { it.isNotEmpty() }
                ?: StringResolver.resolve(TextResources.fromKey("Error_SomethingWentWrong_Title"))
        } while (!stateFlow.compareAndSet(current, CommonUiState.withError(current, text, MessageType.ERROR)))
        sendEvent(CommonEventFactory(17))
    }

    fun getFanLevelText(hood: HoodAppliance, unavailable: Boolean): String {
        val text = when (hood.getFanLevel()) {
            // Only the off level gets special text, "unavailable" or a dash, and every other level
            // uses its own text.
            FanLevel.OFF -> if (unavailable) TextResources.fromKey("alttext_Unavailable") else TextResources.fromKey("General_Dash")
            else -> hood.getFanLevel().text()
        }
        return StringResolver.resolve(text)
    }

    fun getLightText(hood: HoodAppliance, showBrightness: Boolean, unavailable: Boolean): String {
        val autoOn = hood.autoLight == LightAutoMode.ON
        // Auto light mode always wins, even when brightness display is requested.
        return if (autoOn) {
            StringKeys.get(stringProvider, "Mode_Auto")
        } else if (showBrightness && hood.getColorTemperature() != ColorTemperature.UNKNOWN &&
            hood.getBrightness() != Brightness.UNKNOWN
        ) {
            val values = arrayOf(
                StringResolver.resolve(hood.getColorTemperature().label()),
                StringResolver.resolve(hood.getBrightness().label())
            )
            stringProvider.format(TextResources.fromKey("ColorTemp_BrightnessLevel_WithVariables"), values)
        } else {
            if (unavailable) StringKeys.get(stringProvider, "alttext_Unavailable") else StringKeys.get(stringProvider, "General_Dash")
        }
    }

    /**
     * The property initializers call this during construction, so it resolves the global Koin
     * instance without reading any state from this object.
     */
    override fun getKoin(): Koin = KoinJavaComponent.getKoin()
}
