/*
 * Feeds raw values through adapters of several kinds, records what the callback receives, and
 * checks which kinds return the callback's own result.
 */
package callbacks

import app.formatting.HeadingLevel
import org.junit.Assert.assertEquals
import org.junit.Test

/** The adapter converts a raw value by its kind before it reaches the callback. */
class CallbackAdapterTest {

    private val received = mutableListOf<Any?>()
    private fun adapter(kind: Int) = CallbackAdapter(kind) { received += it; "result" }

    @Test
    fun numbersHeadingsAndLabelsAreConvertedBeforeTheCallback() {
        assertEquals(Unit, adapter(0)("42"))
        // Kind 8 reads the text as an index into the heading levels, so "2" gives H3.
        adapter(8)("2")
        // Kind 11 keeps the part before "|", or the whole text when there is no "|".
        adapter(11)("Eco|40")
        adapter(11)("Cotton")
        adapter(99)(true)
        assertEquals(listOf<Any?>(42, HeadingLevel.H3, "Eco", "Cotton", true), received)
    }

    @Test
    fun onlyKindThreeHandsBackTheCallbacksResult() {
        assertEquals("result", adapter(3)("x"))
        // Kind 9 returns Unit even though the callback returned "result".
        assertEquals(Unit, adapter(9)("x"))
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun aHeadingIndexPastH4Fails() {
        // Index 4 is past the last level, H4, so the lookup throws.
        adapter(8)("4")
    }
}
