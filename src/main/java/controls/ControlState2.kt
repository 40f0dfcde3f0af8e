package controls

/**
 * A control sheet's state: its mode, title, options, commands and warnings (the shape that
 * app.navigation4.ComposeLambda reads; controls.ControlState is the control's enum).
 */
data class ControlState2(
    val mode: Any? = null,
    val title: String = "",
    val options: List<Any?> = emptyList(),
    val commands: List<Any?> = emptyList(),
    val warnings: List<Any?> = emptyList(),
)
