package strings

import app.api.Keys
import app.api.TemplateKey

/** The plural text key named [key]. */
fun pluralKey(key: String): TemplateKey = Keys.pluralKeyOf(key)
