package text

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** True when [text] is null, empty or only whitespace (Kotlin's isNullOrBlank, under the name callers give). */
@OptIn(ExperimentalContracts::class)
fun StringUtils.isEmptyOrBlank(text: CharSequence?): Boolean {
    contract { returns(false) implies (text != null) }
    return text.isNullOrBlank()
}
