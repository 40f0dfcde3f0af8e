package componentvalue

/**
 * The name of the component this key stands for, as the voice control commands call it
 * (`OptionKey.ExecuteCommand.componentName()`): its name on the wire, [OptionKey.key], which a
 * ControlCommand carries as its command id.
 */
fun OptionKey.componentName(): String = key
