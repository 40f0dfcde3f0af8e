package app.checkout.listeners

// The callback types that app.checkout2.CheckoutCallbacks joins, seen only as its supertypes:
// types with no members.

interface AccountAlertState

interface ApplianceRemoval

interface ApplianceRequest

interface RoutineListState
