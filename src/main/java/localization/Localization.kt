package localization

import app.api.TextKey
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings

/** Reads the text of a key through [ResourceStrings]; [current] gives a label resolver. */
object Localization {
    @JvmStatic
    fun text(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

    /** A plain text as it is: nothing to look up. */
    @JvmStatic
    fun text(text: plaintext.PlainText): String = text.value

    @JvmStatic
    fun translate(key: TextKey?, vararg args: String): String = ResourceStrings.formatString(key, *args)

    private val resolver = LabelResolver()

    /** The label resolver for the app's current language. */
    @JvmStatic
    fun current(): LabelResolver = resolver
}
