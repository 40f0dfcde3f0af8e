package care.scheduler.preset

import app.appliance.model.Appliance
import app.appliance13.ApplianceModel
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.flow12.Failure
import app.flow12.PelrovoError
import app.location.LocationInfo
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.State
import care.scheduler.data.CareSchedulerSettingsPreset
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.SolroNixLoadLocationUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import presentation.NavigationRouter
import presentation.NavigationTarget

/*
 * The preset detail screen's calls in the form its view model and its load and save steps make them.
 */

/** The location loading of the preset detail screen, as it tells the store. */
sealed class SchedulerLocationEvent : Action2 {
    /** The appliance's location is being loaded. */
    object Loading : SchedulerLocationEvent()

    /** The appliance's [location] has loaded (null when it could not be loaded). */
    data class Loaded(val location: LocationInfo?) : SchedulerLocationEvent()
}

/** Where the preset detail screen goes next; the screen collects [targets] and navigates there. */
class PresetNavigationRouter : NavigationRouter {
    private val pending = MutableSharedFlow<NavigationTarget>(extraBufferCapacity = 1)

    val targets: SharedFlow<NavigationTarget> = pending.asSharedFlow()

    override suspend fun navigate(target: NavigationTarget?) {
        if (target != null) pending.emit(target)
    }
}

/** Whether a location has been chosen (it has been saved, so it has an id). */
internal val LocationInfo.selected: Boolean get() = id != null

/** Whether the preset is switched on. */
internal val CareSchedulerSettingsPreset.enabled: Boolean get() = presetOn

/** Logs [message] with [throwable] at [severity] under [tag]. */
internal fun Logger.processLog(severity: Severity, tag: String, message: String, throwable: Throwable?) =
    processLog(severity, tag, throwable, message)

/** The text of [key] as these labels give it. */
internal fun LabelResolver.localizedString(key: String): String = localization.localizedString(this, key)

/** Saves the location for [preset] (see [CareSchedulerPresetDetailViewModel.saveLocation]). */
internal suspend fun saveLocation(viewModel: CareSchedulerPresetDetailViewModel, preset: CareSchedulerSettingsPreset) =
    viewModel.saveLocation(preset)

/** The appliance the app has selected; null when none is. */
internal fun State.selectedAppliance(): Appliance? = (this as? AppState)?.let { app.ui10.ScreenHelpers.selectedAppliance(it) }

/** Loads the location of [appliance]; fails when it is no appliance model. */
internal suspend fun SolroNixLoadLocationUseCase.loadLocation(appliance: Any?): Any =
    (appliance as? ApplianceModel)?.let { loadLocation(it) } ?: Failure(PelrovoError("No appliance to load the location of"))

/**
 * Saves the location ([Pair.second]) of the appliance [Pair.first]: the location's id is the zone
 * it is stored under.
 */
internal suspend fun com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.SolroNixSaveLocationUseCase.save(data: Pair<String, LocationInfo>): Any =
    handleEvent(Pair(data.first, capability.ApplianceLocation(zone = data.second.id)))
