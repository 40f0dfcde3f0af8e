package app.cards

/**
 * What an information card shows: its [text], an optional [icon] (drawable id), and a button
 * labelled [buttonText] that calls [onButtonClick]; [isDismissible] cards can be closed.
 */
data class InfoCardData(
    val text: String,
    val buttonText: String? = null,
    val isDismissible: Boolean = false,
    val icon: Int? = null,
    val onButtonClick: (() -> Unit)? = null,
)
