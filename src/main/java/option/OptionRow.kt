package option

/** A row of an option list: the [value] it stands for (handed to the row's callback when tapped). */
class OptionRow(val value: Any?)
