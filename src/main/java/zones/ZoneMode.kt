package zones

/** How a two-zone appliance's panel is set up; [ZONE] splits the panel into its two zones. */
enum class ZoneMode {
    ZONE,
}
