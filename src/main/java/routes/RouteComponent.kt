package routes

import org.koin.core.component.KoinComponent

/**
 * The Koin component of a setup route request (app.setup2.SetupActionProcessor builds a lazy
 * app.flow7.KoinLazyProvider kind 0 on it and never reads it), so it has no members of its own.
 */
class RouteComponent : KoinComponent
