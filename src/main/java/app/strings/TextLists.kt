package app.strings

import app.common.textResource
import app.connectivity2.resolveString

/** The texts of these label [keys], resolved, in order. */
fun textListOf(vararg keys: String): List<String> = keys.map { resolveString(textResource(it)) }
