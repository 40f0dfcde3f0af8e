/*
 * Checks that TransformingSequence applies its function lazily: creating the iterator calls it
 * zero times, and each next() calls it once, for that element only.
 */
package app.transform

import org.junit.Assert.assertEquals
import org.junit.Test

class TransformingSequenceTest {

    @Test
    fun transformsEachElementOnlyAsTheIteratorAdvances() {
        var calls = 0
        val sequence = TransformingSequence(sequenceOf(1, 2, 3)) { calls++; it * 10 }
        val iterator = sequence.iterator()
        assertEquals(0, calls)
        assertEquals(10, iterator.next())
        assertEquals(1, calls)
        assertEquals(listOf(20, 30), iterator.asSequence().toList())
        assertEquals(3, calls)
    }
}
