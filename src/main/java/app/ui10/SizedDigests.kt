package app.ui10

import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.Xof

/**
 * A digest cut or stretched to a fixed size, as digestForOid (NavScreenKt.kt) calls it by the
 * short name `FD.i_2(size, digest)`: FD.i_2 itself is the XMSS hash class, another shape.
 */
object SizedDigests {
    @JvmStatic
    fun i_2(digestSizeBytes: Int, digest: Digest): Digest = SizedDigest(digest, digestSizeBytes)
}

/**
 * [digest] giving [length] bytes: an extendable-output digest (SHAKE) squeezes exactly that many,
 * any other gives the first [length] bytes of its output.
 */
class SizedDigest(private val digest: Digest, private val length: Int) : Digest {
    override fun getAlgorithmName(): String = digest.algorithmName + "/" + length * 8

    override fun getDigestSize(): Int = length

    override fun update(input: Byte) {
        digest.update(input)
    }

    override fun update(input: ByteArray, inOff: Int, len: Int) {
        digest.update(input, inOff, len)
    }

    override fun doFinal(out: ByteArray, outOff: Int): Int {
        if (digest is Xof) {
            return digest.doFinal(out, outOff, length)
        }
        val full = ByteArray(digest.digestSize)
        digest.doFinal(full, 0)
        System.arraycopy(full, 0, out, outOff, length)
        return length
    }

    override fun reset() {
        digest.reset()
    }
}
