package app.appliance24

import app.alerts.IntegerComponent
import app.rules.StateMachineLogicCustomisation
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The wet/dry mode rule (kind 18), as the washer dryer's state machine customisation runs it: a
 * command can be run through it only when the components it changes include a wash, dry or steam
 * mode.
 */
class UiStateReducerTest {

    private fun canExecute(vararg names: String) =
        StateMachineLogicCustomisation.WasherDryer.canExecute(names.map { IntegerComponent(it, 1) })

    @Test
    fun onlyAWetDryOrSteamModeComponentQualifies() {
        assertEquals(true, canExecute("targetTemperatureC", "wetMode"))
        assertEquals(true, canExecute("dryMode"))
        assertEquals(true, canExecute("EWX1493A_dryMode"))
        assertEquals(true, canExecute("EWX1493A_steamMode"))
        assertEquals(false, canExecute("spinSpeed", "steamMode"))
        assertEquals(false, canExecute())
    }
}
