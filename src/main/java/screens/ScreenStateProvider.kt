package screens

/**
 * The base of the classes that build the states of a family of screens; [kind] is the family's
 * number, as the subclasses pass it.
 */
open class ScreenStateProvider(val kind: Int)
