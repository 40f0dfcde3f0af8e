package I7

/** Whether the routine sheet's appliance supports the routine action (app/navigation9/SheetRoute.kt falls back to [Unsupported]). */
enum class RoutineSupport {
    Supported,
    Unsupported,
}
