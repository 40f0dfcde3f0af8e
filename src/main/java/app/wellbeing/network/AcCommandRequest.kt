package app.wellbeing.network

/** An air conditioner's command body, as the network package writes it. */
typealias AcCommandRequest = network.AcCommandRequest
