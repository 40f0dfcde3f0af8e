package waterhardness

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.api.Keys
import app.api.TextKey
import app.connectivity2.ResourceStrings
import messaging.MessageHandler

/** An appliance whose water hardness can be set: it gives the state its setting screen shows. */
interface WaterHardnessAppliance {
    fun waterHardnessState(): WaterHardnessState
}

/** A unit water hardness is given in (°dH, °fH, mmol/l ...): its [id], the [name] shown and its [description]. */
data class WaterHardnessUnit(val id: String, val name: String, val description: String? = null)

/**
 * A water hardness level: its [id], its [name], its [grade] (the number shown) and the hardness
 * range it covers in each unit, by the unit's id.
 */
data class WaterHardnessLevel(
    val id: String,
    val name: String,
    val grade: Int,
    val ranges: Map<String, IntRange> = emptyMap(),
    val description: String? = null,
)

/** The texts of the water hardness screen, by key. */
class WaterHardnessTranslations {
    fun resolve(key: TextKey?): String = ResourceStrings.formatString(key)

    fun text(key: String): String = ResourceStrings.formatString(Keys.keyOf(key))
}

/** Writes a level's range in a unit ("min-max" and the unit's name). */
fun interface WaterHardnessRangeFormatter {
    fun format(level: WaterHardnessLevel, unit: WaterHardnessUnit, translations: WaterHardnessTranslations): String

    companion object {
        /** "min-max unit" from the level's range in the unit; empty where the level has none. */
        val Default = WaterHardnessRangeFormatter { level, unit, _ ->
            level.ranges[unit.id]?.let { "${it.first}-${it.last} ${unit.name}" }.orEmpty()
        }
    }
}

/**
 * What the water hardness screen shows: its [title], the level set now ([selectedLevelId]), the
 * [units] and [levels] to choose from, how a level's range is written ([rangeFormatter]), the
 * screen's [description], whether the setting can be changed ([isEditable]) or is locked by the
 * appliance ([isSettingLocked]), and the level recommended for the user's water.
 */
class WaterHardnessState(
    title: String?,
    val selectedLevelId: String?,
    units: List<WaterHardnessUnit>?,
    val levels: List<WaterHardnessLevel>,
    val rangeFormatter: WaterHardnessRangeFormatter? = null,
    description: String? = null,
    val isEditable: Boolean = false,
    val isSettingLocked: Boolean = false,
    val recommendedLevelId: String? = null,
) {
    val title: String = title.orEmpty()
    val description: String = description.orEmpty()
    val units: List<WaterHardnessUnit> = units.orEmpty()

    /** The place of the level set now among [levels] (-1 when none is set). */
    val selectedLevelIndex: Int get() = levels.indexOfFirst { it.id == selectedLevelId }

    val unitNames: List<String> get() = units.map { it.name }
    val unitDescriptions: List<String> get() = units.map { it.description.orEmpty() }
    val levelDescriptions: List<String> get() = levels.map { it.description.orEmpty() }

    /** Whether a recommended level is known. */
    val showRecommendation: Boolean get() = recommendedLevelId != null

    private val translations = WaterHardnessTranslations()

    fun translations(): WaterHardnessTranslations = translations

    /** The recommendation note of level [levelId]: the "recommended" label where it is the recommended level. */
    fun recommendationFor(levelId: String): String? =
        if (levelId == recommendedLevelId) translations.text("Recommended_Label") else null
}

/** One row of the water hardness table: the level's [number], its [range], the text read out for it and its [recommendation]. */
data class WaterHardnessRow(
    val number: String,
    val range: String,
    val contentDescription: String,
    val recommendation: String?,
)

/** What the appliance answered to a water hardness change. */
sealed class WaterHardnessEvent {
    /** The level was set. */
    object Saved : WaterHardnessEvent()

    /** The level could not be set; [messageKey] names the message shown. */
    data class Failed(val messageKey: String = "Error_SomethingWentWrong_Title") : WaterHardnessEvent()
}

/**
 * Handles an answer to a water hardness change: the save ends ([isSaving] off); once saved the
 * screen is left, a failure is shown through [messageHandler].
 */
fun handleWaterHardnessEvent(
    event: Any,
    messageHandler: MessageHandler?,
    navController: NavController,
    translations: WaterHardnessTranslations,
    isSaving: MutableState<Boolean>,
) {
    when (event) {
        is WaterHardnessEvent.Saved -> {
            isSaving.value = false
            navController.popBackStack()
        }
        is WaterHardnessEvent.Failed -> {
            isSaving.value = false
            messageHandler?.show(translations.text(event.messageKey))
        }
    }
}
