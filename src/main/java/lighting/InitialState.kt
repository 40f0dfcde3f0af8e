package lighting

/**
 * The state a hood's light starts in: OFF or ON (app.filter4.BrightnessSwitchMap maps OFF to its
 * own branch; any other state takes the default one).
 */
enum class InitialState {
    OFF,
    ON,
}
