package checkout.model

/** A change of the payment component's connectivity, as app.checkout2.StatusHandler forwards it: no members. */
class ConnectivityChange
