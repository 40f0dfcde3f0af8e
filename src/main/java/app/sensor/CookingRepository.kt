package app.sensor

/** The oven's cooking settings repository, as OvenTemperatureViewModel takes it from Koin (CYCLE.md ruling 5: no member is called yet). */
class CookingRepository
