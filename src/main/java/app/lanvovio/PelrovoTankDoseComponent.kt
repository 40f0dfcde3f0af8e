package app.lanvovio

/**
 * The dose settings of one detergent tank, as the other tank components are named
 * (PelrovoTankStateComponent, PelrovoTankReserveComponent ...): [PelrovoTankDoseConfiguration].
 */
typealias PelrovoTankDoseComponent = PelrovoTankDoseConfiguration
