/*
 * Checks SelectAndScrollCoroutine on a 30-row LazyColumn inside a 200 dp box. showList composes
 * the list, optionally with a header row first, and captures its list state and coroutine scope.
 * select runs the coroutine in that scope and waits for idle, and only then is
 * firstVisibleItemIndex read. showList must run before select, because select uses the lateinit
 * state and scope that showList sets.
 */
package app.hood.ui

import org.junit.experimental.categories.Category
import testsupport.ComposeUiTest
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Opening a list scrolls to its selected row, one further down when a leading item stands first. */
@Category(ComposeUiTest::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelectAndScrollCoroutineTest {
    @get:Rule
    val composeRule = createComposeRule()

    /**
     * Rows id0 to id29 are each drawn 50 dp tall, so only four fit in the 200 dp box and the list
     * can scroll.
     */
    private val items = (0 until 30).map { ListItem(id = "id$it", text = "Row $it") }

    private lateinit var state: LazyListState
    private lateinit var scope: CoroutineScope

    private fun showList(withLeadingItem: Boolean) {
        composeRule.setContent {
            // Kept in fields so that select and the asserts can reach the composition's list state
            // and scope.
            state = rememberLazyListState()
            scope = rememberCoroutineScope()
            Box(Modifier.height(200.dp)) {
                LazyColumn(state = state) {
                    if (withLeadingItem) item { Text("Header", Modifier.height(50.dp)) }
                    items(items.size) { Text(items[it].text, Modifier.height(50.dp)) }
                }
            }
        }
    }

    private fun select(item: ListItem?, withLeadingItem: Boolean) {
        composeRule.runOnIdle {
            // The coroutine object is invoked with the launched coroutine's own scope.
            scope.launch { SelectAndScrollCoroutine(item, items, ListState(hasLeadingItem = withLeadingItem), scope, state, 0)(this) }
        }
        // Waiting for idle lets the scroll finish before the caller reads the index.
        composeRule.waitForIdle()
    }

    @Test
    fun scrollsToTheSelectedRowPastTheLeadingItem() {
        showList(withLeadingItem = true)

        select(ListItem(id = "id12"), withLeadingItem = true)

        // Row id12 sits at index 12 in items but at lazy index 13 behind the header, so the
        // leading item shifts the target by one.
        assertEquals(13, composeRule.runOnIdle { state.firstVisibleItemIndex })
    }

    @Test
    fun staysPutWithoutASelectionOrWhenTheSelectionIsNotListed() {
        showList(withLeadingItem = false)

        // Neither a null selection nor an id missing from items moves the list, so it stays at
        // index 0.
        select(null, withLeadingItem = false)
        select(ListItem(id = "elsewhere"), withLeadingItem = false)
        assertEquals(0, composeRule.runOnIdle { state.firstVisibleItemIndex })

        select(ListItem(id = "id7"), withLeadingItem = false)
        // Without a header, the lazy index equals the item's position, so id7 lands at 7.
        assertEquals(7, composeRule.runOnIdle { state.firstVisibleItemIndex })
    }
}
