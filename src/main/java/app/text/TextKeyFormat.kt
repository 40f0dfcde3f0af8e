package app.text

import app.api.TextKey

/** The text of this key in the app's language, as [formatter] resolves it (the dishwasher option texts). */
fun TextKey?.format(formatter: TextFormatter): String = formatter.resolve(this)
