/*
 * Turns a sensor type into a navigation call: kind 3 opens the sensor value info route, and every
 * other kind opens the air nerd route, both ending with the appliance id.
 */
package app.coroutine.timed

import androidx.navigation.NavHostController
import wellbeing.SensorType

class AirNerdNavigationLambda(val navController: NavHostController, val applianceId: String, val kind: Int) : Function1<SensorType, Unit> {
    override fun invoke(p1: SensorType) {
        when (kind) {
            3 -> navController.navigate("sensorValueInfoViewRoute/$p1/$applianceId")
            else -> navController.navigate("airNerdViewRoute/$p1/$applianceId")
        }
    }
}
