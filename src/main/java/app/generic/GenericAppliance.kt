package app.generic

/**
 * An appliance as its own description gives it: its [id], [name], [brand] and [model], its serial
 * and product numbers, its [variant] and [colour], the kind of device and its firmware version.
 */
data class GenericAppliance(
    val id: String,
    val name: String?,
    val brand: String?,
    val model: String?,
    val serialNumber: String?,
    val productNumber: String?,
    val variant: String?,
    val colour: String?,
    val deviceType: String?,
    val firmwareVersion: String?,
)
