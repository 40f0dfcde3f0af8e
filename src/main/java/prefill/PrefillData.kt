package prefill

/** The text a field is filled with when the user asks for it (none: null). */
data class PrefillData(val text: String? = null)
