package common.text

/** String helpers of the option rules. */
object StringTransforms {
    /** [text] with every [oldValue] replaced by [newValue]. */
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String, ignoreCase: Boolean): String =
        text.replace(oldValue, newValue, ignoreCase)
}
