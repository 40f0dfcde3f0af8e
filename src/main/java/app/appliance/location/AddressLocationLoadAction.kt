package app.appliance.location

/** Seen only in type checks (app.auth.AuthFlowDispatcher, its location kinds); it declares nothing of its own. */
class AddressLocationLoadAction : app.wellbeing.reducer.Action2
