package app.timer2

/** The oven client of the food probe screens, as the program selection resolves it from Koin. */
class OvenApiClient
