package presentation

/**
 * Carries out the navigation a view model asks for. A null target asks for nothing.
 */
interface NavigationRouter {
    suspend fun navigate(target: NavigationTarget?)
}
