package app.ui10

/**
 * Spreads the bits of hash codes for tables indexed by their low bits (the spreading of Guava's
 * hash-based collections, whose own helper is package-private): the hash code is multiplied,
 * rotated and multiplied again so that codes differing only in their high bits land apart.
 */
object HashSmear {
    private const val C1 = -0x3361d2af
    private const val C2 = 0x1b873593

    @JvmStatic
    fun smear(hashCode: Int): Int = C2 * Integer.rotateLeft(hashCode * C1, 15)

    /** The smeared hash code of [value]; 0 for null. */
    @JvmStatic
    fun smearedHash(value: Any?): Int = smear(value?.hashCode() ?: 0)
}
