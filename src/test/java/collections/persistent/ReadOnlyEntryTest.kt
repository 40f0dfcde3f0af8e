package collections.persistent

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** A read-only map entry equals any map entry with the same key and value, as Map.Entry requires. */
class ReadOnlyEntryTest {

    @Test
    fun itEqualsAndHashesLikeTheEntriesOfAStandardMap() {
        val standard = mapOf("mode" to 3).entries.single()
        val entry = ReadOnlyEntry("mode", 3)
        assertEquals(standard, entry)
        assertEquals(entry, standard)
        assertEquals(standard.hashCode(), entry.hashCode())
        assertNotEquals(ReadOnlyEntry("mode", 4), standard)
        assertEquals("mode=3", entry.toString())
    }

    @Test
    fun nullKeysAndValuesHashAsZero() {
        assertEquals(0, ReadOnlyEntry(null, null).hashCode())
        assertEquals(ReadOnlyEntry(null, "x"), java.util.AbstractMap.SimpleEntry<Any?, Any?>(null, "x"))
        assertEquals("null=null", ReadOnlyEntry(null, null).toString())
    }
}
