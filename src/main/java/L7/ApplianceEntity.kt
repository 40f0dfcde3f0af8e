package L7

/**
 * An appliance as the cloud's appliance repository returns it: its product number, its id and its
 * data, with the hash of its capabilities and its over-the-air update state where the kind of
 * appliance reports them. Each kind has its own entity and serializer.
 */
abstract class ApplianceEntity {
    abstract val pnc: String
    abstract val applianceId: String?
    abstract val applianceData: ApplianceData?

    open val capabilitiesHash: String? get() = capabilityHash

    open val otaEntity: OTAEntity? get() = otaStatus

    /** The hash of the appliance's capabilities, under the name the care entities give it. */
    open val capabilityHash: String? get() = null

    /** The state of the appliance's firmware update, under the name the care entities give it. */
    open val otaStatus: OTAEntity? get() = null

    /** The value that the appliance's reported state carries, where its kind of entity has one. */
    open fun getReportedValue(): String? = null
}
