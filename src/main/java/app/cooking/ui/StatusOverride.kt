package app.cooking.ui

/**
 * What the robot's status hero shows in place of its own state: [title], [messages], whether it
 * reads as an error ([isError]) and whether support is offered ([showSupport], on [supportTopic]).
 */
data class StatusOverride(
    val title: String? = null,
    val messages: List<String>? = null,
    val isError: Boolean = false,
    val showSupport: Boolean = false,
    val supportTopic: String? = null,
)
