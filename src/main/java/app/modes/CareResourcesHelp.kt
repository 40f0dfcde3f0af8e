package app.modes

import app.care.CareWasherDryerResources
import app.connectivity2.StorageMode
import app.elneto.CleaningHelpTopic
import app.elneto.ToggleViewResourceDataImpl
import appliance.clean.CommandQueue
import helpcontent.ApplianceFlag
import helpcontent.ApplianceStateChange

/** The help sheet of [action], from the resources' how-to sheet; null when it has none. */
fun CareWasherDryerResources.getHelpContent(action: CleaningHelpTopic): ApplianceStateChange? {
    val sheet = getOptionButtonLabel(action) ?: return null
    return ApplianceStateChange(ApplianceFlag(), sheet.title, sheet.subtitle, sheet.steps, sheet.applianceRoutes)
}

/** The title of the help topic [topic]. */
fun CareWasherDryerResources.getHelpResource(topic: CleaningHelpTopic): String = getOptionNameFor(topic).orEmpty()

/** The quick toggle's texts; the washer-dryer's resources give none, so the mapper's empty texts are used. */
fun CareWasherDryerResources.getToggleResourceData(): ToggleViewResourceDataImpl? = null

/** The key under which the drum clean tutorial is marked seen (its name). */
private const val DRUM_CLEAN_TUTORIAL_SEEN = "DrumCleanTutorialSeen"

/** The drum clean tutorial was shown once already (kept in the persistent store). */
fun CommandQueue.hasSeenTutorial(): Boolean =
    storage.getCache<Boolean>(StorageMode.Persistent, DRUM_CLEAN_TUTORIAL_SEEN)?.value == true

/** Marks the drum clean tutorial as shown. */
fun CommandQueue.markTutorialSeen() {
    storage.putCache(StorageMode.Persistent, DRUM_CLEAN_TUTORIAL_SEEN, true, Boolean::class)
}

/** The appliance's product number, under the name the help topics read it by. */
val CareWasherDryerResources.pnc: String
    get() = appliancePNC

/**
 * The rinse setting that [component] (the default extra rinse option) falls back to: no extra
 * rinse; null when the appliance reports no such option.
 */
fun app.appliance.config.RinseOption.Companion.fromComponent(component: options.ApplianceOption2?): app.appliance.config.RinseOption? =
    if (component == null) null else app.appliance.config.RinseOption.EXTRA_RINSE_OFF
