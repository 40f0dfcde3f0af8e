package app.sync.flow

import app.dalvolia.AirDimensionAdapter

/**
 * What a routine action's emitters (AddRoutineEmitter, UpdateRoutineEmitter) take from the store's
 * step handler that starts them (SyncStepHandler): the air appliance adapter, whose defaults and
 * levels a routine action's climate settings start from.
 */
fun interface ApplianceRemoval {
    fun getDevice(): AirDimensionAdapter
}
