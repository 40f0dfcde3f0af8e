package composecontext

/**
 * Seen only as a type (of a parameter, a field, a cast or a check) where the program names it, and
 * implemented by the screen delegates that hold a screen's state (probe.ProbeRepository); it
 * declares nothing of its own.
 */
interface StateHolder
