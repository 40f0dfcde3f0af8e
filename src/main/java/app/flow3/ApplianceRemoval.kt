package app.flow3

/**
 * Seen only as a type (the key of a root-scope lookup) where the program names it; it declares
 * nothing of its own.
 */
interface ApplianceRemoval
