package app.assist

/** How the assist screen's start content is set up: [showExtras] shows the extras section under the shortcuts. */
data class AssistScreenConfig(val showExtras: Boolean = false)
