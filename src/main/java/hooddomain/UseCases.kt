package hooddomain

import app.appliance.filter.ApplianceStateSource
import app.appliance17.ControlCommand
import app.flow12.Failure
import app.flow12.OptionalValue
import app.flow12.PelrovoError
import app.flow12.Success
import app.recipe2.HoodApplianceManager
import app.support.FailureOutcome
import hood.FilterMode
import hood.FilterType
import kotlinx.coroutines.flow.Flow
import org.koin.java.KoinJavaComponent

/** The key under which a hood's chosen odor filter type is stored. */
const val ODOR_FILTER_TYPE_KEY = "hood_odor_filter_type"

/**
 * Changes a hood's odor filter: switches it through the hood's "hoodFilterCharcEnable" command and
 * stores its type in [applianceRepository] and as the hood's odor filter tier.
 */
class FilterUseCase(private val applianceRepository: ApplianceRepository) {
    private val hoodManager: HoodApplianceManager
        get() = KoinJavaComponent.getKoin().get(HoodApplianceManager::class)

    /** Switches the odor filter of [applianceId] to [mode], then stores [type]; a rejected send is a failure. */
    suspend fun setFilter(applianceId: String, mode: FilterMode, type: FilterType): OptionalValue {
        val sent = hoodManager.sendCommand(applianceId, {}, ControlCommand("hoodFilterCharcEnable", mode.name))
        if (sent is FailureOutcome) return Failure(PelrovoError(sent.error.message))
        return setFilterType(applianceId, type)
    }

    /** Stores [type] as the odor filter of [applianceId]. */
    fun setFilterType(applianceId: String, type: FilterType): OptionalValue {
        applianceRepository.putSetting(applianceId, ODOR_FILTER_TYPE_KEY, type.name)
        // The hood's odor filter tier follows: a ducted hood or one without a filter has none.
        hoodManager.processEvsaTecTypeChange(applianceId, type.productTier())
        return Success(type)
    }
}

/** Follows a hood's updates: what the hood's state source emits for it. */
class UpdateUseCase(private val source: ApplianceStateSource) {
    /** The updates of the hood [applianceId]. */
    fun observe(applianceId: String): Flow<*> = source.observeAppliance(applianceId, false)
}

/** The hood's commands (taken by the hood control view model; it calls none of them yet). */
class CommandUseCase

/** The hood's configuration (taken by the hood control view model; it calls none of it yet). */
class ConfigUseCase

/** The hood's settings store (taken by the hood control view model; it reads none of it yet). */
class SettingsRepository

/** The result of a filter change that changes nothing: it worked. */
object NoChangeResult : OptionalValue()
