package entry

/**
 * Where the user entered a flow from, handed on by the screens that start it (the voice
 * assistants list passes [Settings]). Only the entry points the code names are listed.
 */
enum class EntryPoint {
    Settings,
}
