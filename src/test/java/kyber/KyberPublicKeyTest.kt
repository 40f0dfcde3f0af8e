/*
 * Checks that KyberPublicKey splits a 40-byte encoding into its first 8 bytes as key bytes and its
 * last 32 as hash bytes.
 */
package kyber

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class KyberPublicKeyTest {

    @Test
    fun anEncodedKeyEndsInItsThirtyTwoByteHash() {
        val encoded = ByteArray(40) { it.toByte() }
        val key = KyberPublicKey(KyberParameters.KYBER512, encoded)
        assertArrayEquals(ByteArray(8) { it.toByte() }, key.keyBytes)
        assertArrayEquals(ByteArray(32) { (it + 8).toByte() }, key.hashBytes)
    }
}
