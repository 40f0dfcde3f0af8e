package events

/** The store of the appliances' connection errors, under the name the dehumidifier module registers it by. */
typealias EventPublisher = ConnectivityRepository
