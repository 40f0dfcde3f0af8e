/*
 * Each lazy-list row goes to one of two renderers. When an entry-list content object was built
 * (kind 3), the call goes to it. Otherwise the composable language row draws. The language row
 * reads a pair of code and name and marks its radio button against the robot's current language.
 * On a click it writes the code into the shared state and then pops the back stack. The state
 * object comes from the caller, so the written code can be read from it outside this row.
 */
package app.remote.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import androidx.navigation.NavController
import wellbeing.ListItemState

/**
 * A row of one of two lists (a composable lambda object in its compiled form); [kind] selects the
 * list. Kind 0: the robot's voice languages ([ListItemState]); kind 3: an entry list, drawn as
 * [LazyItemContent]'s entry list with the same values.
 */
class ListItemContent private constructor(
    private val kind: Int,
    private val items: List<*>,
    private val labels: LabelResolver?,
    private val events: ActionViewModel,
    private val robot: ListItemState?,
    private val navController: NavController?,
    private val state: MutableState<*>,
    private val entries: LazyItemContent?,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /** Kind 0: the robot's languages ([entries]: pairs of language code and name); a pick is kept in [state] and the list closes. */
    constructor(
        entries: ArrayList<*>,
        labels: LabelResolver,
        events: ActionViewModel,
        itemState: ListItemState,
        rows: ArrayList<*>,
        options: List<*>,
        navController: NavController,
        state: MutableState<*>,
    ) : this(0, rows, labels, events, itemState, navController, state, null)

    /** Kind 3: an entry list. */
    constructor(
        entries: List<*>,
        items: List<*>,
        selectedState: MutableState<*>,
        handler: androidx.compose.ui.focus.FocusManager,
        events: ActionViewModel,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
    ) : this(
        3, items, null, events, null, null, selectedState,
        LazyItemContent(entries, items, selectedState, handler, events, firstState, secondState, thirdState),
    )

    /**
     * The cast in invoke relies on this lambda having, once compiled, the scope, index, composer
     * and changed-flags parameters, so all four can be passed on unchanged.
     */
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index -> LanguageRow(index) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Only the kind 3 constructor builds a non-null entry content, so this null check alone
        // picks the branch; kind itself is never read.
        val list = entries
        if (list != null) {
            list.invoke(scope, index, composer, changed)
        } else {
            (content as Function4<LazyItemScope, Int, Composer, Int, Unit>).invoke(scope, index, composer, changed)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun LanguageRow(index: Int) {
        // The index comes from the lazy list and must be below items.size or the lookup throws;
        // for kind 0, items are the rows argument.
        val item = items[index]
        // An item that is not a pair has no code, so it is never selected and a click writes null;
        // its toString becomes the label, and a null item shows "". Example: Pair("de", "Deutsch")
        // gives code "de" and name "Deutsch".
        val code = (item as? Pair<*, *>)?.first
        val name = (item as? Pair<*, *>)?.second?.toString() ?: item?.toString() ?: ""
        // A null code never counts as selected, even when the robot's current language is also
        // null.
        val selected = code != null && code == robot?.currentLanguage
        Row(
            Modifier
                .fillMaxWidth()
                .clickable {
                    (state as MutableState<Any?>).value = code
                    // The value is written before the pop, so it is already set when the list
                    // leaves the back stack; navController is non-null for kind 0, the only kind
                    // that draws this row.
                    navController?.popBackStack()
                }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null onClick leaves the click to the whole row, so the button and the text share
            // one touch target.
            RadioButton(selected = selected, onClick = null)
            Text(name, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.padding(start = 12.dp))
        }
    }
}
