package app.editing

/** The routine action being edited in the routine sheet: its [name] (app/navigation9/SheetRoute.kt's kind 2). */
class RoutineEditor(val name: String = "")
