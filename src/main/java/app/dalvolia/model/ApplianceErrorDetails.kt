package app.dalvolia.model

import app.api.TextKey

/**
 * One entry of an air conditioner's error list: whether it applies ([state]), which error it is,
 * its texts (the codes in [subtitleParagraph] go into the body), whether it opens a view of its own
 * and the button that acts on it.
 */
data class ApplianceErrorDetails(
    val state: ErrorState,
    val id: ErrorId,
    val headerText: TextKey,
    val bodyParagraph: TextKey,
    val subtitleParagraph: List<String> = emptyList(),
    val subView: Boolean,
    val buttonText: TextKey? = null,
    val action: ErrorAction? = null,
)
