/*
 * Tests a hash table built from a bucket array and a parallel next-link array. createTable picks
 * the element width by size, and setEntry and getEntry store and read entries unsigned.
 * lookupEntry finds a key, or a key with its value, in its bucket chain and unlinks it.
 */
package app.ui10

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ScreenHelpers2Test {

    @Test
    fun tablesUseTheNarrowestArrayForTheirSize() {
        assertTrue(createTable(256) is ByteArray)
        assertTrue(createTable(512) is ShortArray)
        assertTrue(createTable(1 shl 17) is IntArray)
        // 1, 3, 0 and -4 must each throw IllegalArgumentException, while the size 2 used below is
        // accepted.
        for (bad in listOf(1, 3, 0, -4)) {
            try {
                createTable(bad)
                throw AssertionError("size $bad accepted")
            } catch (expected: IllegalArgumentException) {
            }
        }
    }

    @Test
    fun narrowEntriesReadBackUnsigned() {
        val bytes = createTable(256)
        // 200 does not fit a signed byte, and 60000 does not fit a signed short, yet both read
        // back unchanged.
        setEntry(1, bytes, 200)
        assertEquals(200, getEntry(1, bytes))
        val shorts = createTable(512)
        setEntry(2, shorts, 60000)
        assertEquals(60000, getEntry(2, shorts))
    }

    @Test
    fun lookupEntryUnlinksEntriesFromTheirBucketChain() {
        val mask = 1
        val table = createTable(2)
        val keys = arrayOfNulls<Any?>(8)
        val next = IntArray(8)
        // Two keys falling into the same bucket, so they share one chain.
        val candidates = (0 until 20).map { "key$it" }
        val first = candidates.first()
        val second = candidates.drop(1).first { (HashSmear.smearedHash(it) and mask) == (HashSmear.smearedHash(first) and mask) }
        fun insert(index: Int, key: String) {
            val hash = HashSmear.smearedHash(key)
            val bucket = hash and mask
            keys[index] = key
            // The next entry keeps the hash bits outside the mask together with the previous
            // bucket head. The bucket then stores index + 1, so a bucket value of 0 means the
            // chain is empty.
            next[index] = (hash and mask.inv()) or getEntry(bucket, table)
            setEntry(bucket, table, index + 1)
        }
        insert(0, first)
        insert(1, second)

        // -1 means the key was not found.
        assertEquals(-1, lookupEntry("absent", null, mask, table, next, keys, null))
        // The first key lies behind the second in the chain: its predecessor is relinked.
        assertEquals(0, lookupEntry(first, null, mask, table, next, keys, null))
        // The key was unlinked by the previous lookup, so the same lookup now fails.
        assertEquals(-1, lookupEntry(first, null, mask, table, next, keys, null))
        // The second key is the head: the bucket now ends the chain.
        assertEquals(1, lookupEntry(second, null, mask, table, next, keys, null))
        assertEquals(0, getEntry(HashSmear.smearedHash(second) and mask, table))
    }

    @Test
    fun lookupEntryWithValuesNeedsTheValueToMatch() {
        val mask = 1
        val table = createTable(2)
        val hash = HashSmear.smearedHash("k")
        val keys = arrayOf<Any?>("k")
        val values = arrayOf<Any?>("v")
        // A single entry: its next value holds only the hash bits outside the mask, with a zero
        // link that ends the chain.
        val next = intArrayOf(hash and mask.inv())
        setEntry(hash and mask, table, 1)
        assertEquals(-1, lookupEntry("k", "other", mask, table, next, keys, values))
        assertEquals(0, lookupEntry("k", "v", mask, table, next, keys, values))
    }
}
