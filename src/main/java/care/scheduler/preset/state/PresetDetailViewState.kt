package care.scheduler.preset.state

import app.location.LocationInfo
import care.scheduler.data.CareSchedulerSettingsPreset
import care.scheduler.data.PresetType

/**
 * What the scheduler preset detail screen shows: the [preset] being edited and the one last
 * saved ([savedPreset]), the appliance's [location], whether a save runs ([isSaving]), whether the
 * info dialog is open ([isInfoDialogShown]) and whether saving leads back to the settings
 * ([returnToSettings]), whether the preset is the only one switched on ([isOnlyActivePreset]), whether a
 * location is chosen ([isLocationSelected]), the start mode shown ([startMode]) and whether the
 * time picker is open ([isTimePickerShown]).
 */
data class PresetDetailViewState(
    val preset: CareSchedulerSettingsPreset? = null,
    val savedPreset: CareSchedulerSettingsPreset? = null,
    val location: LocationInfo? = null,
    val isSaving: Boolean = false,
    val isInfoDialogShown: Boolean = false,
    val returnToSettings: Boolean = false,
    val isOnlyActivePreset: Boolean = false,
    val isLocationSelected: Boolean = false,
    val startMode: PresetType? = null,
    /** Whether the time picker of the preset's start time is open. */
    val isTimePickerShown: Boolean = false,
) {

    /**
     * The state in the order of the preset screen's first version (its nineteen fields: the preset,
     * the saved one, texts, the listed items, flags, the location ...): the fields this state holds
     * are taken from it; the texts and items, which the screen builds from the preset itself, are not
     * kept.
     */
    constructor(
        preset: CareSchedulerSettingsPreset?,
        savedPreset: CareSchedulerSettingsPreset?,
        title: String,
        description: String,
        startLabel: String,
        endLabel: String,
        infoText: String,
        items: List<Any?>,
        buttonText: String,
        isSaving: Boolean,
        isInfoDialogShown: Boolean,
        returnToSettings: Boolean,
        locationTitle: String,
        locationDescription: String,
        isOnlyActivePreset: Boolean,
        priceText: String,
        location: LocationInfo?,
        startMode: PresetType?,
        errorText: String,
    ) : this(preset, savedPreset, location, isSaving, isInfoDialogShown, returnToSettings, isOnlyActivePreset, false, startMode)

    /** Whether a save runs (the same as [isSaving]). */
    val isLoading: Boolean get() = isSaving

    /** This state with [isLoading] as whether a save runs. */
    fun copy(isLoading: Boolean): PresetDetailViewState = copy(isSaving = isLoading)
}
