package controls

/**
 * What a temperature control shows and whom it tells (app.cooking.ui.AdvancedCardComposable kind
 * 0): the [value] among [values], whether it may be changed ([enabled], and not [disableInteraction]),
 * whether it is a slider ([draggable]) or a stepper, how a value is written out ([formatter]), and
 * the callbacks that hear a new value while it changes ([onValueChange]) and once it is set
 * ([onValueCommit]). The last two arguments of the compiled call ([tag], null there, and [flags],
 * 528 there) are read by no file.
 */
class TemperatureControlConfig(
    val value: Int,
    val values: List<*>,
    val enabled: Boolean,
    val draggable: Boolean,
    val disableInteraction: Boolean,
    val formatter: (Any?) -> Any?,
    val onValueChange: (Any?) -> Any?,
    val onValueCommit: (Any?) -> Any?,
    val tag: Any? = null,
    val flags: Int = 0,
)
