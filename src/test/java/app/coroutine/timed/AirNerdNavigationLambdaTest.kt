/*
 * Checks which route AirNerdNavigationLambda navigates to when a sensor is tapped, and with which
 * arguments. Each case builds a new controller whose graph holds a start route and the two sensor
 * routes. It then reads the destination and arguments of the top back-stack entry.
 */
package app.coroutine.timed

import android.app.Application
import androidx.navigation.NavHostController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import wellbeing.SensorType
import testsupport.plainNavController

/** Tapping a sensor of an air appliance: kind 3 opens the sensor's info, every other kind the air-nerd view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AirNerdNavigationLambdaTest {

    /**
     * The graph lists the routes with their placeholders, so a destination's route is compared as
     * the pattern and the values are read from the entry's arguments.
     */
    private fun controller(): NavHostController = plainNavController("start", "sensorValueInfoViewRoute/{sensor}/{applianceId}", "airNerdViewRoute/{sensor}/{applianceId}")

    @Test
    fun kindThreeOpensTheSensorInfoAndOtherKindsTheAirNerdView() {
        val info = controller()
        // Kind 3 with Humidity; the appliance id is passed to the lambda's constructor, and the
        // sensor is passed on invoke.
        AirNerdNavigationLambda(info, "AP-9", 3).invoke(SensorType.Humidity)
        val infoEntry = info.currentBackStackEntry!!
        assertEquals("sensorValueInfoViewRoute/{sensor}/{applianceId}", infoEntry.destination.route)
        // The sensor travels as its enum name, so "Humidity" and "PM2_5" are exactly SensorType's
        // constant names.
        assertEquals("Humidity", infoEntry.arguments!!.getString("sensor"))
        assertEquals("AP-9", infoEntry.arguments!!.getString("applianceId"))

        val nerd = controller()
        // Kind 0 stands for any kind other than 3 and leads to the air-nerd route.
        AirNerdNavigationLambda(nerd, "AP-9", 0).invoke(SensorType.PM2_5)
        assertEquals("airNerdViewRoute/{sensor}/{applianceId}", nerd.currentBackStackEntry!!.destination.route)
        assertEquals("PM2_5", nerd.currentBackStackEntry!!.arguments!!.getString("sensor"))
    }
}
