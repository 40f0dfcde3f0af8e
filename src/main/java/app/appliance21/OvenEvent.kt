package app.appliance21

/**
 * What the oven screen's cavity states are rebuilt from: new oven data, a request to reload, or a
 * guess that a cavity's light is on before the oven confirms it.
 */
abstract class OvenEvent

/** Rebuild the cavity states from the oven data last received. */
object ReloadEvent : OvenEvent()

/** The guess that a cavity's light is on or off, under the name the oven view model uses (see [IsLightOnGuess]). */
typealias LightOnGuessState = IsLightOnGuess
