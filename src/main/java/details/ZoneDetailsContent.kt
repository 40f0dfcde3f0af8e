package details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.cleaning.ui.CleaningMode
import app.connectivity2.LabelResolver
import app.map.ConnectionState
import cleaning.CleaningRepetition
import org.koin.compose.koinInject

/**
 * The cards of a room's settings in the robot's clean sheet (app.cleaning.ui.CleanSheetContent,
 * merged kind [kind]: 18): one row per setting of [cards] with its title and the room's value;
 * a row opens that setting's picker ([sheetType]).
 */
class ZoneDetailsContent(
    private val setting: ConnectionState,
    private val cards: List<CleaningMode>,
    private val sheetType: MutableState<CleaningMode?>,
    val kind: Int,
) : (Composer, Int) -> Unit {

    private val body: @Composable () -> Unit = {
        val labels: LabelResolver = koinInject()
        Column(Modifier.fillMaxWidth()) {
            cards.forEach { card ->
                Row(
                    Modifier.fillMaxWidth().clickable { sheetType.value = card }.padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(labels.getString(Keys.keyOf(titleKey(card))))
                    Text(valueOf(card))
                }
            }
        }
    }

    /** The title of a setting's card: the title of its picker. */
    private fun titleKey(card: CleaningMode): String = when (card) {
        CleaningMode.RoomVacuumMode, CleaningMode.VacuumMode -> "Vacuum_Header"
        CleaningMode.RoomMoppingMode, CleaningMode.MoppingMode -> "Remote_Mopping_Header"
        CleaningMode.RoomMopRoute, CleaningMode.MopRoute -> "MopPath_Title"
        CleaningMode.RoomCleaningOption, CleaningMode.CleaningOption -> "Passes_Title"
        else -> "Remote_Mode_Title"
    }

    /** The room's value of a setting, by its name. */
    private fun valueOf(card: CleaningMode): String = when (card) {
        CleaningMode.RoomVacuumMode, CleaningMode.VacuumMode -> setting.suctionLevel.name
        CleaningMode.RoomMoppingMode, CleaningMode.MoppingMode -> setting.mopLevel.name
        CleaningMode.RoomMopRoute, CleaningMode.MopRoute -> setting.mopRoute.name
        CleaningMode.RoomCleaningOption, CleaningMode.CleaningOption ->
            CleaningRepetition.entries.first { it.frequency == setting.repetition }.name
        else -> setting.cleaningType.name
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
