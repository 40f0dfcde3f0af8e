package app.cooking.lookup

import appliance.oven.FanFunction

/** The food probe programs that the oven offers, in their declaration order. */
class ProgramRepository {
    suspend fun getAllPrograms(): List<FanFunction> = FanFunction.entries.toList()
}
