package commands

/** A source of commands: its [version], and the handler of a value it is given. */
interface CommandSource {
    val version: String

    fun handle(value: String)
}
