package app.coroutine.timed

import android.app.Application
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import wellbeing.SensorType

/** Tapping a sensor of an air appliance: kind 3 opens the sensor's info, every other kind the air-nerd view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AirNerdNavigationLambdaTest {

    /** Takes every destination onto the back stack without showing anything. */
    @Navigator.Name("plain")
    private class PlainNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination("plain")
    }

    private fun controller(): NavHostController {
        val nav = NavHostController(RuntimeEnvironment.getApplication())
        val navigator = PlainNavigator()
        nav.navigatorProvider.addNavigator(navigator)
        nav.graph = nav.createGraph(startDestination = "start") {
            destination(NavDestinationBuilder(navigator, "start"))
            destination(NavDestinationBuilder(navigator, "sensorValueInfoViewRoute/{sensor}/{applianceId}"))
            destination(NavDestinationBuilder(navigator, "airNerdViewRoute/{sensor}/{applianceId}"))
        }
        return nav
    }

    @Test
    fun kindThreeOpensTheSensorInfoAndOtherKindsTheAirNerdView() {
        val info = controller()
        AirNerdNavigationLambda(info, "AP-9", 3).invoke(SensorType.Humidity)
        val infoEntry = info.currentBackStackEntry!!
        assertEquals("sensorValueInfoViewRoute/{sensor}/{applianceId}", infoEntry.destination.route)
        assertEquals("Humidity", infoEntry.arguments!!.getString("sensor"))
        assertEquals("AP-9", infoEntry.arguments!!.getString("applianceId"))

        val nerd = controller()
        AirNerdNavigationLambda(nerd, "AP-9", 0).invoke(SensorType.PM2_5)
        assertEquals("airNerdViewRoute/{sensor}/{applianceId}", nerd.currentBackStackEntry!!.destination.route)
        assertEquals("PM2_5", nerd.currentBackStackEntry!!.arguments!!.getString("sensor"))
    }
}
