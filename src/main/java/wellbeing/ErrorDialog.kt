package wellbeing

import app.api.TextKey

/**
 * An error of an air purifier or dehumidifier as its banner and dialog show it: whether it is
 * active ([status]), which error it is, its title and body, the error codes it shows (null for
 * none), whether it has a button, and the button's text and what it does.
 */
data class ErrorDialog(
    val status: ConnectionStatus2,
    val code: PurifierErrorCode,
    val titleKey: TextKey,
    val bodyKey: TextKey,
    val codes: List<String>?,
    val showButton: Boolean,
    val secondaryKey: TextKey?,
    val secondaryAction: SupportAction?,
)
