package option

/**
 * A row of an option list: the [value] it stands for (handed to the row's callback when tapped),
 * and the [label] it shows and is read out by.
 */
class OptionRow(val value: Any?, val label: String = "")
