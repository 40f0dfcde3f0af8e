package wellbeing

/**
 * The power state of an air purifier as the app reads and commands it (the applianceState sent
 * in a command is the entry's toString(), i.e. its name): [Off], [Monitoring] (running in the
 * background, watching the air), [Unknown] when nothing was reported.
 */
enum class PowerState {
    Off,
    Monitoring,
    Unknown,
}
