package noop

import storage.DataWriter
import vitals.VitalsMonitor

/** The writer and vitals monitor in place until RUM is set up: writes nothing (write gives false). [kind] is the caller's constant. */
class NoOpImplementation(val kind: Int) : DataWriter, VitalsMonitor {
    override fun write(event: Any): Boolean = false
}
