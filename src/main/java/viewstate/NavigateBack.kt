package viewstate

import presentation.NavigationTarget

/** Go back to the previous screen. */
class NavigateBack : NavigationTarget {
    override fun equals(other: Any?): Boolean = other is NavigateBack
    override fun hashCode(): Int = NavigateBack::class.hashCode()
    override fun toString(): String = "NavigateBack"
}
