package composecontext

/**
 * Seen only as a type (of a parameter, a field, a cast or a check) where the program names it, and
 * implemented by the default states of the screens; it declares nothing of its own.
 */
interface DefaultState
