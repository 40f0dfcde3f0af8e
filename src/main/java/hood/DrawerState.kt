package hood

/** Whether the hood's drawer is open or closed (the entries its readers name). */
enum class DrawerState {
    OPEN,
    CLOSE,
}
