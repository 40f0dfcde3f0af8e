/*
 * Routes a single value from a UI callback into one shared MutableState, and the index given at
 * construction picks which branch of invoke handles it. Because the class implements
 * Function1<Any, Unit>, an instance can be passed wherever a (Any) -> Unit callback is expected,
 * and each event simply calls invoke with the new value. Every branch casts the incoming value to
 * the type it expects. It then either stores that value directly, or casts the current state to a
 * page state type and writes back a copy with one field changed. A value or state of the wrong
 * type for the chosen index fails with a ClassCastException.
 */
package app.ui7

import androidx.compose.runtime.MutableState
import cards.CardKind as ChecksumHelper
import app.hood.ui.ListItem
import app.hood.ui.ListState
import app.list.ui.ListToggleAction
import kotlin.random.Random

/**
 * The index is fixed at construction, so one instance always performs the same kind of update. The
 * type held in state must match what the selected branch casts it to.
 */
class ScreenActionHandler (
    val index: Int,
    val state: MutableState<Any?>
) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
        // Indices 0 to 28 each have their own branch, and any other index, including a negative
        // one, falls to the else branch.
        when (index) {
            0 -> {
                val checked = value as Boolean
                // Reads the current CheckboxPageState and writes back a copy, so the page state's
                // other fields survive the update; branch 1 does the same for the group flag.
                state.value = (state.value as CheckboxPageState).copy(checkboxIsSelected = checked)
            }

            1 -> {
                val checked = value as Boolean
                state.value = (state.value as CheckboxPageState).copy(checkboxGroupIsSelected = checked)
            }

            // Builds a fresh list of count items, marks roughly 30 percent with a leading resource
            // and 20 percent with a trailing one, then replaces the whole state with that list.
            2 -> {
                val count = value as Int
                val totalItems = count
                // toInt truncates toward zero, so count 10 gives 3 selected and 2 loading, while
                // count 3 rounds both down to 0 and no item is marked.
                val selectedCount = (totalItems * 0.3).toInt()
                val loadingCount = (totalItems * 0.2).toInt()

                val selectedIds = mutableSetOf<Int>()
                val loadingIds = mutableSetOf<Int>()

                // Random restricted between 1..totalItems
                while (selectedIds.size < selectedCount) {
                    // Drawing until the set reaches its target size skips duplicate draws, and the
                    // target never exceeds totalItems, so a new value can always still be found.
                    // The upper bound of nextInt is exclusive, hence totalItems + 1.
                    val rnd = Random.nextInt(1, totalItems + 1)
                    selectedIds.add(rnd)
                }
                // Loading ids are drawn independently of selected ids and can overlap them.
                // Overlaps are removed only afterwards, so the final loading set can be smaller
                // than loadingCount: with count 10, if one of the two loading draws was also
                // selected, only one item ends up loading.
                while (loadingIds.size < loadingCount) {
                    val rnd = Random.nextInt(1, totalItems + 1)
                    loadingIds.add(rnd)
                }

                // Ensure loadingIds has no selected values
                loadingIds.removeAll(selectedIds)

                // Build items; leading and trailing are resource ids
                val dummyItems = (1..totalItems).map { i ->
                    ListItem(
                        title = "Label ${i}",
                        leading = if (selectedIds.contains(i)) 2131166891 else null,
                        trailing = if (loadingIds.contains(i)) 2131165979 else null
                    )
                }

                // Update state
                state.value = dummyItems
            }

            // Stores the Boolean directly, replacing whatever the state held. Branches 8 to 21 use
            // the same direct store, with 11 taking an Alignment and 15 a List.
            3 -> {
                val checked = value as Boolean
                state.value = checked
            }

            // Expects the state to hold a List<ListItem> and the value to be an item id, and maps
            // the items into a new list so the state receives a new reference.
            4 -> {
                val id = value as String
                val items = state.value as List<ListItem>
                val operation = ListToggleAction.TOGGLE_SELECTION
                // The item whose id matches has its selected flag flipped, and every other item is
                // cleared, so at most one item stays selected when ids are distinct. With a
                // selected and b not, passing b selects b and clears a, and passing b again clears
                // both.
                state.value = items.map { item ->
                    when (operation) {
                        ListToggleAction.TOGGLE_SELECTION ->
                            if (item.id == id) item.copy(selected = !item.selected) else item.copy(selected = false)
                        ListToggleAction.TOGGLE_LOADING ->
                            if (item.id == id) item.copy(loading = !item.loading) else item
                    }
                }
            }

            5 -> {
                val item = value as String
                state.value = value
            }
            // Branches 6 and 7 each update one flag of a ListState copy; branch 7 writes the
            // incoming Boolean into isRefreshing.
            6 -> {
                val isLoading = value as Boolean
                state.value = (state.value as ListState).copy(isLoading = isLoading)
            }
            7 -> {
                val isLoading = value as Boolean
                state.value = (state.value as ListState).copy(isRefreshing = isLoading)
            }
            8 -> {
                state.value = value as Boolean
            }
            9 -> {
                val checked = value as Boolean
                state.value = (checked)
            }
            10 -> {
                val checked = value as Boolean
                state.value = (checked)
            }
            11 -> {
                val checked = value as Alignment
                state.value = (checked)
            }
            12 -> {
                val checked = value as Boolean
                state.value = (checked)
            }
            13 -> {
                val checked = value as Boolean
                state.value = (checked)
            }
            14 -> {
                val checked = value as Boolean
                state.value = (checked)
            }
            15 -> {
                val checked = value as List<Any?>
                state.value = (checked)
            }
            16 -> {
                val checked = value as Boolean
                state.value = (checked)
            }
            17 -> {
                val checked = value as Boolean
                state.value = (checked)
            }
            18 -> {
                val checked = value as Boolean
                state.value = (checked)
            }
            19 -> {
                val checked = value as Boolean
                state.value = (checked)
            }
            20 -> {
                val checked = value as Boolean
                state.value = (checked)
            }
            21 -> {
                val checked = value as Boolean
                state.value = (checked)
            }
            22 -> {
                val isConnected = value as Boolean
                // Branches 22 to 28 and the else branch each replace one field of the
                // ConnectivityTrigger held in state. Branch 23 stores a ChecksumHelper, the local
                // import alias of cards.CardKind, in the checksum field.
                state.value = (state.value as ConnectivityTrigger).copy(isConnected = isConnected)
            }
            23 -> {
                val checksum = value as ChecksumHelper
                state.value = (state.value as ConnectivityTrigger).copy(checksum = checksum)
            }
            24 -> {
                val isChecked = value as Boolean
                state.value = (state.value as ConnectivityTrigger).copy(isWifi = isChecked)
                // The message is printed to standard output after the state write, so it reports
                // the value already stored.
                println("Clicked on the switch $isChecked")
            }
            25 -> {
                val isChecked = value as Boolean
                state.value = (state.value as ConnectivityTrigger).copy(isMobile = isChecked)
                println("Clicked on the checkbox $isChecked")
            }
            26 -> {
                val isChecked = value as Boolean
                state.value = (state.value as ConnectivityTrigger).copy(isVpn = isChecked)
                println("Clicked on the switch $isChecked")
            }
            27 -> {
                val isChecked = value as Boolean
                state.value = (state.value as ConnectivityTrigger).copy(isRoaming = isChecked)
            }
            28 -> {
                val isChecked = value as Boolean
                state.value = (state.value as ConnectivityTrigger).copy(isVpn = isChecked)
                println("Clicked on the switch $isChecked")
            }
            else -> {
                // An index outside 0 to 28 sets isBackground, so the index itself never fails;
                // only a value or state of another type does.
                val isChecked = value as Boolean
                state.value = (state.value as ConnectivityTrigger).copy(isBackground = isChecked)
                println("Clicked on the switch $isChecked")
            }
        }
    }
}
