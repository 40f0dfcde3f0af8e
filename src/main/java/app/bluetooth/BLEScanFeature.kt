package app.bluetooth

/** Where the setup's BLE scan stands; the setup names only the service's start. */
enum class BLEScanFeature { SERVICE_STARTING }
