package app.provisioning.model

/** An appliance found over Bluetooth while provisioning. */
class BleAppliance
