package app.routine

import app.automation.Routine

/** A request to save a routine: the routine to store ([routine]; null: the one being edited). */
interface DeviceInfo {
    val routine: Routine?
}
