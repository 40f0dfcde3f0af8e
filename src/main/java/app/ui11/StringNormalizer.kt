package app.ui11

/**
 * The form in which raw values from the appliance and the cloud are compared with the app's known
 * codes and names: without leading and trailing whitespace.
 */
object StringNormalizer {
    @JvmStatic
    fun normalize(value: String): String = value.trim()

    /** Same as [normalize], under the name some callers give it. */
    @JvmStatic
    fun e(value: String): String = normalize(value)
}
