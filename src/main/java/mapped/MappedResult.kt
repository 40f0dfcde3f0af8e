package mapped

/**
 * A result that a model caster (mapping.ModelCaster) hands back. No caller reads a member of it,
 * so it declares none.
 */
class MappedResult
