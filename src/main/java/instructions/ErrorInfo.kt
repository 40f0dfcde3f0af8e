package instructions

/**
 * One step of an instruction list (how to clear an error, how to allow app control ...): the list
 * style it is drawn in ([style]), its number as shown ([step]), the icon shown beside it
 * ([iconName], none when null), its text and an optional image ([image]).
 */
data class ErrorInfo(
    val style: Int,
    val step: String,
    val iconName: String?,
    val text: String,
    val image: Any?,
)
