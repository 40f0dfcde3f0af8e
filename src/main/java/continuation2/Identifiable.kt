package continuation2

/**
 * Something that has an id and an active state.
 * (A Kotlin interface: its implementers override `id` and `isActive` as properties; Java callers
 * still call getId() and isActive().)
 */
interface Identifiable {
    val isActive: Boolean

    val id: String
}
