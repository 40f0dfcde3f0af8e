package app.screens2

import app.api.Keys
import app.connectivity2.ResourceStrings
import cleaning.Alignment
import app.ui11.AppText as Ui11AppText
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.appliance.model2.ApplianceCategory
import app.setup2.ApplianceState
import app.state.CoreState
import app.ui11.coreState
import app.wellbeing.reducer.State
import cleaning.ApplianceWrapper
import cleaning.CleaningSettings
import cleaning.RobotMapRoom

/** The label of a mop level (its text key is the level's name). */
fun Alignment.getDisplayName(): String = ResourceStrings.getString2(Keys.keyOf(key()))

/** The icon of a mop level. */
fun Alignment.getIcon(): String = "iconMop$name"

/**
 * The summary of the mopping section: the [selected] level's label, or the Off label where mopping
 * is not [available] or is switched off ([isOff]).
 */
fun Alignment.Companion.summary(selected: String, isOff: Boolean, available: Boolean): String =
    if (!available || isOff) Alignment.Off.getDisplayName() else selected

/** The label of a suction power mode (its text key is the mode's name). */
fun cleaning.Gravity2.getDisplayName(): String = ResourceStrings.getString2(Keys.keyOf(name))

/** The icon of a suction power mode (the drawable named after the mode). */
fun cleaning.Gravity2.getIcon(): String = "iconSuction$name"

/** The summary of the mode section of a robot of [type]: the [selected] mode's label. */
@Suppress("UNUSED_PARAMETER")
fun cleaning.Gravity2.Companion.summary(type: app.appliance.model.ApplianceType, selected: String): String = selected

/** The cleaning (suction power) mode of a zone. */
val app.map.ConnectionState.mode: cleaning.Gravity2
    get() = suctionLevel

/** The card style kind of the design system's default card: the card defaults themselves. */
val cards.CardDefaults.defaultCard: cards.CardKind
    get() = this

/** app.ui11's compiled-form AppText for callers that hold the text colour as a Color. */
fun AppText(
    modifier: androidx.compose.ui.Modifier?, text: String?, onLinkClick: Any?, style: androidx.compose.ui.text.TextStyle?,
    color: androidx.compose.ui.graphics.Color, maxLines: Int, lineHeightScale: Float, letterSpacingEm: Double, textAlign: Int,
    overflow: Int, maxFontScale: Float, textIndentEm: Double, composer: androidx.compose.runtime.Composer, changed: Int,
    changed1: Int, defaults: Int,
) = Ui11AppText(
    modifier, text, onLinkClick, style, color.value.toLong(), maxLines, lineHeightScale, letterSpacingEm, textAlign,
    overflow, maxFontScale, textIndentEm, composer, changed, changed1, defaults,
)

/** Whether an appliance setup runs: the setup flow has a kind other than none. */
object ProvisioningChecks {
    fun isProvisioning(state: ApplianceState): Boolean = state.screenFlow.flowType != ApplianceCategory.NONE
}

/** The core of the app state (its appliances, account ...), as the remote screens read it. */
val State.state: CoreState
    get() = coreState

/**
 * The settings of one [room] of the robot's map: the room's name, then the robot's cleaning
 * settings that apply to it (suction, mopping, repetitions) and, where the robot reports them,
 * its further cleaning settings ([info]).
 */
@Composable
fun RoomSettingsContent(room: RobotMapRoom, appliance: ApplianceWrapper, info: CleaningSettings?) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(room.title, style = MaterialTheme.typography.titleMedium)
        Text(appliance.vacuumMode.toString(), style = MaterialTheme.typography.bodyLarge)
        Text(appliance.cleaningMode.toString(), style = MaterialTheme.typography.bodyLarge)
        Text(appliance.repetition.toString(), style = MaterialTheme.typography.bodyLarge)
        if (info != null) Text(info.toString(), style = MaterialTheme.typography.bodySmall)
    }
}
