package app.cleaning3

/** How the robot treats a classified zone: cleans it, avoids it, neither, or hosts its base there. */
enum class CleanLevel2 {
    Clean,
    Avoid,
    None,
    Host,
}
