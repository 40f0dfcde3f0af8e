package app.timer2

/** The program search repository, as OvenTemperatureViewModel takes it from Koin (CYCLE.md ruling 5: no member is called yet). */
class SearchRepository
