package pairing

/**
 * Seen only as a type (a supertype, a parameter or a cast) where the program names it; it
 * declares nothing of its own.
 */
interface ScreenBuilder
