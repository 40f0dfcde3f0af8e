package labelformat

import app.api.TextKey
import app.internal.MelroZaModel2

/** The text of [key] with [args] put in, in the language of [model]. */
fun formatLabel(model: MelroZaModel2, key: TextKey?, vararg args: String): String =
    model.strings.getFormattedString(key, *args)
