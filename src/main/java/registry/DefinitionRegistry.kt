package registry

import definitions.Definition
import nodes.LinkedNode

/** The head node of the ring kept for each registered definition. */
class DefinitionRegistry {
    private val heads = HashMap<Definition, LinkedNode>()

    /** Registers [definition]; its ring starts as a lone head node. */
    fun register(definition: Definition): LinkedNode = heads.getOrPut(definition) { LinkedNode() }

    /** The head node of [definition]'s ring; null when it is not registered. */
    fun lookup(definition: Definition): LinkedNode? = heads[definition]
}
