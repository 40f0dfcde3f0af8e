package connectivity

/** A change of the phone's connectivity that the app's connectivity check reacts to. */
interface ConnectivityEvent
