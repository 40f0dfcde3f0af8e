package request

/** The body of [service.TranslationService.translate]: the [text] and the [context] it is said in. */
data class TranslationRequest(
    val context: String,
    val text: String,
)
