package wellbeing

/** The connection state of a wellbeing appliance, under the name the status helpers give it. */
typealias PurifierConnectionState = ConnectionState
