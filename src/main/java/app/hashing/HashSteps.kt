package app.hashing

/**
 * Hash steps of generated hashCode methods for fields of primitive types: the field's hash is
 * added to the running value, which is then multiplied by the factor (h = (h + field.hashCode())
 * * factor), as a data class does.
 */
object HashSteps {
    /** One step for a Double field. */
    @JvmStatic
    fun addDoubleHash(value: Double, hash: Int, factor: Int): Int = (value.hashCode() + hash) * factor
}
