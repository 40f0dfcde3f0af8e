package app.programs

/** The program texts and images of an appliance kind (a [app.internal.DishwasherRepository]). */
typealias ProgramResources = app.internal.DishwasherRepository
