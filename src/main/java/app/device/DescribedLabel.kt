package app.device

/**
 * A value as it is shown ([value], e.g. "5 min") with the text a screen reader speaks for it
 * ([description], e.g. "5 minutes").
 */
data class DescribedLabel(val value: String, val description: String)
