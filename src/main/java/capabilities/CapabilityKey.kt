package capabilities

/**
 * The capabilities of a laundry appliance that the program reads, each under the component name
 * it has on the wire ([descriptor].key): the name that componentvalue.OptionKey or
 * app.properties.DeviceProperty gives the same component, else the entry's own name as spelled
 * (FCOptisenseLoadWeight, IndigoCareScore: placeholders, no file gives them).
 */
enum class CapabilityKey(key: String) {
    CycleMemory1("cycleMemory1"),
    CycleMemory2("cycleMemory2"),
    CycleMemory3("cycleMemory3"),
    CyclePhase("cyclePhase"),
    CycleSubPhase("cycleSubPhase"),
    EWX1493AAntiCreaseNoSteam("EWX1493A_antiCreaseNoSteam"),
    EWX1943ARinseHold("EWX1493A_rinseHold"),
    FCOptisenseLoadWeight("FCOptisenseLoadWeight"),
    IndigoCareScore("IndigoCareScore"),
    MeasuredLoadWeight("measuredLoadWeight"),
    NetworkInterfaceAlwaysOn("networkInterfaceAlwaysOn"),
    RinseHold("rinseHold"),
    WashingNominalLoadWeight("washingNominalLoadWeight");

    /** What names the capability: its [Descriptor.key] on the wire. */
    val descriptor: Descriptor = Descriptor(key)

    /** The wire name of a capability. */
    class Descriptor(val key: String)
}
