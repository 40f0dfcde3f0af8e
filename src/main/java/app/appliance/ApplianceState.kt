package app.appliance

/**
 * An appliance's state as a robot map's details carry it ([app.wellbeing.SetAccountDetails]): so
 * far only its [code] (the map list sends 18; no file says what the codes stand for).
 */
data class ApplianceState(val code: Int)
