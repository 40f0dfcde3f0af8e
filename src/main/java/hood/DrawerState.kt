package hood

/** Whether the hood's drawer is open or closed (the entries its readers name, CYCLE.md ruling 2). */
enum class DrawerState {
    OPEN,
    CLOSE,
}
