package lambdas

/**
 * The content of a themed section (components.ThemedSectionComposables.ThemedSection): seen only in casts and parameters, no members.
 */
open class ComposableLambda
