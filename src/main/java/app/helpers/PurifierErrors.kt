package app.helpers

import app.api.TextKey
import app.connectivity2.LabelResolver

/**
 * The texts of an air purifier's errors. An error code's texts are its label keys "<code>_Header"
 * and "<code>_Body" (the form the card's other errors take; README: placeholders).
 */
object PurifierErrors {
    /**
     * The texts of one error: [title] and [body] keys, the keys whose texts fill the title's
     * (null: none known) and the body's placeholders.
     */
    data class ErrorText(
        val code: String,
        val title: TextKey,
        val body: TextKey,
        val titleParams: List<TextKey>? = emptyList(),
        val bodyParams: List<TextKey> = emptyList(),
    )

    /** The texts of the first reported error, null when none is reported. */
    fun find(errors: List<String>?): ErrorText? {
        val code = errors?.firstOrNull { it.isNotEmpty() } ?: return null
        return ErrorText(
            code = code,
            title = LabelResolver.textKey(code + "_Header"),
            body = LabelResolver.textKey(code + "_Body"),
        )
    }
}
