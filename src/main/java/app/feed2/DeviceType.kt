package app.feed2

/**
 * The kinds of wellbeing appliance a feed card can speak of, as the expanded task reminder card
 * tells them apart.
 */
enum class DeviceType {
    Dehumidifier,
    RVC,
    AirPurifier,
    MultiAirPurifier,
    CombiAirConditioner,
    SplitAirConditioner,
    PortableAirConditioner,
    WindowAirConditioner
}
