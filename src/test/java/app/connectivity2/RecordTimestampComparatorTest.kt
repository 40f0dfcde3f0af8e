package app.connectivity2

import org.junit.Assert.assertEquals
import org.junit.Test

/** Cache entries ordered by the write time of their value; an entry without a value comes first. */
class RecordTimestampComparatorTest {

    private fun entry(key: String, writtenAt: Long?): Pair<String, Cache?> =
        key to writtenAt?.let { Cache("v", CacheInfo("kotlin.String", it, null, null, null)) }

    @Test
    fun entriesAreOrderedOldestFirstWithEmptyOnesBeforeAll() {
        val entries = listOf(entry("new", 300), entry("none", null), entry("old", 100), entry("mid", 200))
        val sorted = entries.sortedWith(RecordTimestampComparator() as Comparator<Any?>)
        assertEquals(listOf("none", "old", "mid", "new"), sorted.map { it.first })
    }
}
