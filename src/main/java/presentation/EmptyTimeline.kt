package presentation

/** A start-time timeline with no steps (before a start time has been picked). */
class EmptyTimeline {
    override fun equals(other: Any?): Boolean = other is EmptyTimeline

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyTimeline"
}
