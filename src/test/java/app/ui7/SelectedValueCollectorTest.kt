/*
 * Checks that SelectedValueCollector, run once over a Compose text state, hands its callback the
 * text as an Int only when the text parses as one.
 */
package app.ui7

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SelectedValueCollectorTest {

    private fun collect(text: String): List<Any?> {
        val values = mutableListOf<Any?>()
        val collector = SelectedValueCollector({ v: Any? -> values += v }, null, mutableStateOf(text))
        runBlocking { collector.invoke(this, null) }
        return values
    }

    @Test
    fun onlyTextThatParsesAsAnIntegerIsPassedOn() {
        assertEquals(listOf<Any?>(42), collect("42"))
        assertEquals(listOf<Any?>(-7), collect("-7"))
        assertEquals(emptyList<Any?>(), collect(""))
        // Empty text and a decimal bring no callback at all, rather than a null or a zero.
        assertEquals(emptyList<Any?>(), collect("4.5"))
    }
}
