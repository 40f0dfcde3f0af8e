package app.navigation

/**
 * What a navigation options block sets: whether the destination is launched single-top and
 * restores its state, and where popping stops (by [route], else by [popUpToId]), inclusive or not,
 * saving the popped state or not. [builder] holds the pop target and animations as the options
 * are put together.
 */
class NavGraphScope {
    var singleTop: Boolean = false
    var restoreState: Boolean = false
    var route: String? = null
    var popUpToId: Int = -1
    var inclusive: Boolean = false
    var saveState: Boolean = false
    val builder: Builder = Builder()

    /** The pop target and the animations of the options being built (-1: none). */
    class Builder {
        var popUpToRoute: String? = null
        var popUpToId: Int = -1
        var popUpToInclusive: Boolean = false
        var popUpToSaveState: Boolean = false
        var enterAnim: Int = -1
        var exitAnim: Int = -1
    }
}
