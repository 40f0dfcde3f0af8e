package app.cooking.lookup

/** The filter of the food probe program list, as the program selection resolves it from Koin. */
class ProgramFilter
