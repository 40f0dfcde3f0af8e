package definitions

/** A definition that a [registry.DefinitionRegistry] keeps nodes for. */
interface Definition
