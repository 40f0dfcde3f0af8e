package app.appliance24

import app.loader.RecipeRepository
import app.recipes.ApplianceEventTracker
import app.support.ValueSupplier
import appliance.cooking.ui.CookingEntryEvent
import appliance.oven.OvenStatus
import appliance.oven.WaterTankImage
import cookmodule.CookModuleSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

// Reads of the cooking session (CookingSession) in the form its code makes them: its state's
// fields read on the state flow, the oven read through the recipe repository, the start event.

internal val StateFlow<ProvisioningState>.alertState: AccountAlertState get() = value.alertState
internal val StateFlow<ProvisioningState>.addWaterStep: Int? get() = value.addWaterStep
internal val StateFlow<ProvisioningState>.activeStep: RecipeStepViewState? get() = value.activeStep
internal val StateFlow<ProvisioningState>.steps: List<RecipeStepViewState> get() = value.steps
internal val StateFlow<ProvisioningState>.recipeTitle: String get() = value.recipeTitle

/** Whether the oven's water tray is inserted (the state the session's timer view shows). */
internal fun OvenStatus.getTimerState(): WaterTankImage = waterTrayInsertionState

/** The session's oven as it changes, read through the recipe repository (see [CookingRecipes.getAppliance]). */
internal fun RecipeRepository.getAppliance(applianceId: String): Flow<ValueSupplier<OvenStatus>> =
    CookingRecipes(RecipeFetcher(this)).getAppliance(applianceId)

/** The first value of the flow (the oven as it is now). */
internal suspend fun <T> Flow<ValueSupplier<T>>.safeCollect(): ValueSupplier<T> = first()

/** The value a result carries; null for a failure. */
internal val <T> ValueSupplier<T>.data: T? get() = get()

/** Logs an error of the session's appliance flow. */
internal fun Throwable.logError() {
    android.util.Log.e("CookingSession", message ?: javaClass.simpleName, this)
}

/**
 * Reports the start of a recipe step's program: the start program event of [ovenStatus] for the
 * recipe [recipeTitle] (nothing without a status), its duration in minutes, whether the user chose
 * the program ([selectedByUser]) and the presented program's id.
 */
internal fun ApplianceEventTracker.trackEvent(
    ovenStatus: OvenStatus?,
    cookModuleSettings: CookModuleSettings,
    recipeTitle: String,
    presentedProgramId: Int?,
    selectedByUser: Boolean?,
    durationMs: Long?,
    libVersion: String?,
) {
    if (ovenStatus == null) return
    trackEvent(
        ovenStatus, CookingEntryEvent.START_PROGRAM, recipeTitle, durationMs?.let { (it / 60_000L).toInt() },
        selectedByUser ?: true, presentedProgramId?.toLong(), libVersion,
    )
}

/**
 * The cooking session's oven source: the oven's updates ([sourceFor]) read through [repository],
 * which also reads the oven again ([SessionOvenRepository.refresh]).
 */
class SessionApplianceSource(val repository: SessionOvenRepository) {
    fun sourceFor(applianceId: String): Flow<ValueSupplier<OvenStatus>> = repository.observe(applianceId)
}

/** The oven of a cooking session, read through the recipe repository and the app's oven controller. */
class SessionOvenRepository(private val recipeRepository: RecipeRepository) {
    fun observe(applianceId: String): Flow<ValueSupplier<OvenStatus>> = recipeRepository.getAppliance(applianceId)

    /** Reads the oven [applianceId] again (the oven controller loads it anew). */
    suspend fun refresh(applianceId: String) {
        org.koin.core.context.GlobalContext.get().get<app.loader.OvenController>().initialiseOven(applianceId)
    }
}

/** Reports the recipe screen [mode] of [appliance] with the recipe [selectedId] (the screen view event). */
internal fun ApplianceEventTracker.reportMessage(appliance: OvenStatus, mode: appliance.cooking.ui.LibraryViewMode, selectedId: String?) =
    trackScreenView(appliance, mode, selectedId)

/** The cavity that runs the program [key] (by its program name); the first cavity when none does. */
internal fun OvenStatus.findProgram(key: String?): appliance.oven.OvenCavity =
    getCavities().firstOrNull { it.programName == key } ?: getCavities().first()

/** The state of the cavity's program. */
internal val appliance.oven.OvenCavity.status: appliance.oven.MelroZa get() = ovenState
