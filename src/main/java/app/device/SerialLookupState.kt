package app.device

/** Whether a serial-number lookup of a scanned appliance is running. */
class SerialLookupState {
    @Volatile
    var isLoading: Boolean = false
}
