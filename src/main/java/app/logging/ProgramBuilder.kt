package app.logging

/**
 * Collects one program entry of a cooking menu group ([LogBuilder.log]): the program's [id], the
 * name it is shown under ([name], also set as [title]), an optional [description], [value] and [tooltip].
 */
class ProgramBuilder {
    var id: String = ""
    var name: String = ""
    var description: String? = null

    /** The program's value, shown as its content label ([LogBuilder.log]). */
    var value: String? = null

    /** The program's tooltip text. */
    var tooltip: String? = null

    /** The shown name of the program; the same value as [name]. */
    var title: String
        get() = name
        set(value) {
            name = value
        }
}
