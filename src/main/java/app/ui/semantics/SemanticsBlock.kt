package app.ui.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import app.about.AboutEntry
import app.dehumidifier.DeviceOption
import app.wellbeing.reducer.OptionItem

/**
 * Semantics of list rows; [kind] picks the row: 14 an about entry ([second]), 17 an option
 * ([first]) with its click action ([second]), 25 a device option ([first]). Each row is announced
 * by its title.
 */
class SemanticsBlock(private val kind: Int, private val first: Any?, private val second: Any?) : (SemanticsPropertyReceiver) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            14 -> receiver.contentDescription = (second as AboutEntry).title
            17 -> {
                receiver.contentDescription = (first as OptionItem).title
                val action = second as () -> Any?
                receiver.onClick { action(); true }
            }
            25 -> receiver.contentDescription = (first as DeviceOption).name.orEmpty()
            else -> Unit
        }
    }
}
