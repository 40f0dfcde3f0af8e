package localization

/** The text a setting shows for [text]: the text itself, or nothing while there is none. */
fun displayText(text: String?): String = text.orEmpty()

/** The text of [key]. */
fun stringResource(key: app.api.TextKey?): String = app.connectivity2.ResourceStrings.getString2(key)

/** The text of the key named [key]. */
fun app.connectivity2.LabelResolver.string(key: String): String = getString(app.api.Keys.keyOf(key))
