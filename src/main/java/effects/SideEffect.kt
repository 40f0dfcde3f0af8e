package effects

/** A one-off effect a view model sends to its screen (a message, a navigation ...). */
open class SideEffect
