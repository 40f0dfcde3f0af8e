package hood

import app.appliance.model.ConnectionState

/**
 * The branch number of each [ConnectionState] (by ordinal) in the hood screen's Wi-Fi checks, where
 * branches 1 and 2 show no signal: 1 for Disconnected and 2 for NotSet (a hood out of reach or that
 * reported nothing), 0 (no branch) for the others. No file gives the table.
 */
object ConnectionStateOrdinals {
    @JvmField
    val map: IntArray = IntArray(ConnectionState.entries.size).also {
        it[ConnectionState.Disconnected.ordinal] = 1
        it[ConnectionState.NotSet.ordinal] = 2
    }
}
