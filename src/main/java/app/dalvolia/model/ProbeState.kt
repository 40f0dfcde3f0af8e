package app.dalvolia.model

/**
 * The kind of dust filter an air conditioner has, matched by the normalized filter type names in
 * [aliases]. No file names a kind: only NOT_SET, which no name matches.
 */
enum class ProbeState(val aliases: List<String>) {
    NOT_SET(emptyList()),
}
