package app.semantics

/**
 * The semantics block of `clearAndSetSemantics { }` whose node is to say nothing: the block sets no
 * property, so the element's own and its children's semantics stay cleared.
 */
object SemanticsClearer {
    @Suppress("UNUSED_PARAMETER")
    fun clear(receiver: SemanticsPropertyReceiver) {
    }
}
