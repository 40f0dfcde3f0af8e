package viewmapper

/** An option entry of an appliance component that offers the program choice: its [value] (the program option). */
data class ProgramOptionItem(val value: Any?)
