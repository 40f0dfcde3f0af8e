/*
 * Zero-argument click handler that writes a new value into one shared MutableState, with the write
 * chosen by caseId. Some cases set a fixed Boolean, and one negates the current Boolean. Many flip
 * a single field of a SwitchSettings through copy. Three move a flag in a list of ListItem to a
 * randomly drawn other item. The state must already hold the type the chosen case reads, or the
 * cast throws.
 */
package app.ui7

import app.hood.ui.ListItem
import androidx.compose.runtime.MutableState
import kotlin.random.Random

class StateUpdateAction(
    private val caseId: Int,
    private val state: MutableState<Any?>
) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // Cases 0–4, 8, 9 and 25–28 ignore the current value. Every caseId not listed, including
        // negative ones, sets true.
        when (caseId) {
            0 -> state.value = false
            1 -> state.value = true
            2 -> state.value = false
            3 -> state.value = true
            4 -> state.value = false
            5 -> {
                // Moves the flag from the current item to one of the other items
                val items = state.value as List<ListItem>
                // If no item is selected, firstSelectedId is null, so each item whose id differs
                // from null stays a candidate. An empty list yields no candidates.
                val firstSelectedId = items.firstOrNull { it.selected }?.id
                val notSelectedItems = items.filter { it.id != firstSelectedId }
                // The guard keeps random from throwing on an empty candidate list. For example, a
                // list holding one already-selected item leaves the state unchanged.
                if (notSelectedItems.isNotEmpty()) {
                    val randomItem = notSelectedItems.random(Random.Default) as ListItem
                    // For example, with ids 1, 2 and 3 and item 2 selected, the candidates are 1
                    // and 3. If 3 is drawn, a new list is written with only item 3 selected. Any
                    // other items that were selected before are cleared too.
                    state.value = (state.value as List<ListItem>).map {
                        it.copy(selected = it.id == randomItem.id)
                    }
                }
            }
            // Cases 6 and 7 repeat the move of case 5 for the enabled and highlighted flags.
            6 -> {
                val items = state.value as List<ListItem>
                val firstEnabledId = items.firstOrNull { it.enabled }?.id
                val notEnabledItems = items.filter { it.id != firstEnabledId }
                if (notEnabledItems.isNotEmpty()) {
                    val randomItem = notEnabledItems.random(Random.Default) as ListItem
                    state.value = (state.value as List<ListItem>).map {
                        it.copy(enabled = it.id == randomItem.id)
                    }
                }
            }
            7 -> {
                val items = state.value as List<ListItem>
                val firstHighlightedId = items.firstOrNull { it.highlighted }?.id
                val notHighlightedItems = items.filter { it.id != firstHighlightedId }
                if (notHighlightedItems.isNotEmpty()) {
                    val randomItem = notHighlightedItems.random(Random.Default) as ListItem
                    state.value = (state.value as List<ListItem>).map {
                        it.copy(highlighted = it.id == randomItem.id)
                    }
                }
            }
            8 -> state.value = true
            9 -> state.value = false
            // Each SwitchSettings case writes a copy with one field negated and the others
            // unchanged, so a new instance reaches the state. For example, firstSwitch true
            // becomes false.
            10 -> state.value = (state.value as SwitchSettings).copy(
                firstSwitch = !(state.value as SwitchSettings).firstSwitch
            )
            11 -> {
                // Prints to standard output before negating. Here the state must hold a Boolean,
                // unlike the SwitchSettings cases.
                println("Clicked on the content")
                state.value = !(state.value as Boolean)
            }
            12 -> state.value = (state.value as SwitchSettings).copy(
                secondSwitch = !(state.value as SwitchSettings).secondSwitch
            )
            13 -> state.value = (state.value as SwitchSettings).copy(
                thirdSwitch = !(state.value as SwitchSettings).thirdSwitch
            )
            14 -> state.value = (state.value as SwitchSettings).copy(
                standaloneSwitch = !(state.value as SwitchSettings).standaloneSwitch
            )
            15 -> state.value = (state.value as SwitchSettings).copy(
                firstSharedSwitch = !(state.value as SwitchSettings).firstSharedSwitch
            )
            16 -> state.value = (state.value as SwitchSettings).copy(
                secondSharedSwitch = !(state.value as SwitchSettings).secondSharedSwitch
            )
            17 -> state.value = (state.value as SwitchSettings).copy(
                thirdSharedSwitch = !(state.value as SwitchSettings).thirdSharedSwitch
            )
            18 -> state.value = (state.value as SwitchSettings).copy(
                fourthSharedSwitch = !(state.value as SwitchSettings).fourthSharedSwitch
            )
            19 -> state.value = (state.value as SwitchSettings).copy(
                fifthSharedSwitch = !(state.value as SwitchSettings).fifthSharedSwitch
            )
            // Cases 20 to 24 flip the same five shared switches as cases 15 to 19.
            20 -> state.value = (state.value as SwitchSettings).copy(
                firstSharedSwitch = !(state.value as SwitchSettings).firstSharedSwitch
            )
            21 -> state.value = (state.value as SwitchSettings).copy(
                secondSharedSwitch = !(state.value as SwitchSettings).secondSharedSwitch
            )
            22 -> state.value = (state.value as SwitchSettings).copy(
                thirdSharedSwitch = !(state.value as SwitchSettings).thirdSharedSwitch
            )
            23 -> state.value = (state.value as SwitchSettings).copy(
                fourthSharedSwitch = !(state.value as SwitchSettings).fourthSharedSwitch
            )
            24 -> state.value = (state.value as SwitchSettings).copy(
                fifthSharedSwitch = !(state.value as SwitchSettings).fifthSharedSwitch
            )
            25 -> state.value = true
            26 -> state.value = false
            27 -> state.value = true
            28 -> state.value = false
            else -> state.value = true
        }
        // Always returns Unit, so a caller cannot tell which case ran or whether a list case
        // changed anything.
        return Unit
    }
}
