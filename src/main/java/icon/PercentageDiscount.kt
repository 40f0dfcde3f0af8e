/*
 * Wraps an image string as a Painter whose equality, hash and printed form depend only on that
 * string.
 */
package icon

import app.screens2.Painter2 as Painter

class PercentageDiscount(
    val image: String,
) : Painter() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentageDiscount) return false

        if (image != other.image) return false

        return true
    }

    /**
     * Hashes only image, matching equals, so instances with the same image share one hash-set or
     * map entry.
     */
    override fun hashCode(): Int {
        return image.hashCode()
    }

    override fun toString(): String {
        return "Icon(image=$image)"
    }
}
