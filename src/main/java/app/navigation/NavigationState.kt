/*
 * Declares an empty class with no state, members or behaviour.
 */
package app.navigation

class NavigationState
