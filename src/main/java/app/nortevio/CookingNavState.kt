package app.nortevio

/**
 * The cooking screens' navigation state (app.ui10.NavScreenKt2.NavigationScaffold): seen only in
 * casts and parameters (CYCLE.md ruling 5), no members.
 */
open class CookingNavState
