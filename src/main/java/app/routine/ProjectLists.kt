package app.routine

/** No onboarded appliance projects (the typed empty list that MigrationDispatcher sends when there are no appliances). */
fun noProjects(): List<String> = emptyList()
