package app.components.model

/** The reported components of a laundry appliance that its timeline reads; the key is the entry's name. */
enum class ComponentKey {
    AdTankADetLoaded,
    AdTankBDetLoaded,
    AdTankBSoftLoaded,
    OptisenseResult,
    Program,
    CyclePhase,
    CycleSubPhase,
    ApplianceState,
    TimeToEnd,
    AutoDosing,
}
