package app.component

/**
 * Seen only as a type (of a constructor parameter) where the program names it; it declares
 * nothing of its own.
 */
open class DependencyOwner
