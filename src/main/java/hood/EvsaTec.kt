package hood

/** Whether a hood's odour filter (EvsaTec) is switched on or off. */
enum class EvsaTecState {
    ON,
    OFF,
}

/** Which odour filter (EvsaTec) a hood holds; UNAVAILABLE while it has none set up. */
enum class EvsaTecKind {
    AVAILABLE,
    UNAVAILABLE,
}
