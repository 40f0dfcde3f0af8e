package app.initializers

import app.appliance.snapshot.ApplianceSnapshot

/**
 * The initial snapshots the appliance view models build their first screen state from, one per
 * [kind] (21: the appliance screens' default state).
 */
class StateInitializer(val kind: Int) : ApplianceSnapshot
