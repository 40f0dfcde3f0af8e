package app.status

/** The running state an appliance reports (Idle, ReadyToStart, Running, Paused ...). */
typealias ApplianceState = appliance.state.MelroZa
