package checkout.model

/** A change of the payment component's connectivity, as app.checkout2.StatusHandler forwards it: no members (CYCLE.md ruling 5). */
class ConnectivityChange
