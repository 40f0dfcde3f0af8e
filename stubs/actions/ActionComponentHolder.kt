// Stand-in for Adyen checkout's action component (payments are not rebuilt here).

package actions

/** An action component: its event router. */
class ActionComponentHolder(val eventRouter: Any = checkoutevents.DefaultActionEventRouter())
