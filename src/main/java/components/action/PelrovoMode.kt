package components.action

/** A mode of a Pelrovo action, known by its [name] (the action modes are listed sorted by it, app/codec/SortComparator kind 3). */
interface PelrovoMode {
    val name: String
}
