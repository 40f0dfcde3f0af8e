package app.nortevio

/**
 * The cooking screens' navigation state (app.ui10.NavScreenKt2.NavigationScaffold): seen only in
 * casts and parameters, no members.
 */
open class CookingNavState
