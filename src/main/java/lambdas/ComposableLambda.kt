package lambdas

/**
 * The content of a themed section (components.ThemedSectionComposables.ThemedSection): seen only in casts and parameters (CYCLE.md ruling 5), no members.
 */
open class ComposableLambda
