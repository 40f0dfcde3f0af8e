package app.options

/** The choices of a program option picker, read by position: the label of the choice at an index. */
interface OptionSource {
    /** The label of the choice at [index]; null where there is none. */
    fun labelAt(index: Int): String?
}
