package warranty

/** One line of a warranty's details: its [label] and the [value] shown for it. */
open class WarrantyDetail(val label: String = "", val value: String = "")
