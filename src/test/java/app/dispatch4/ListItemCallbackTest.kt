package app.dispatch4

import org.junit.Assert.assertEquals
import org.junit.Test

/** A list row's tap: the row's item is looked up when tapped, so a list updated since is honoured. */
class ListItemCallbackTest {

    @Test
    fun theTapHandsOnTheItemAtTheRowWhenTapped() {
        val items = mutableListOf("oven", "hob")
        val tapped = mutableListOf<Any?>()
        val callback = ListItemCallback(1, 0, { item: Any? -> tapped += item }, items)
        items[1] = "hood"
        callback.invoke()
        ListItemCallback(0, 2, { item: Any? -> tapped += item }, items).invoke()
        assertEquals(listOf("hood", "oven"), tapped)
    }
}
