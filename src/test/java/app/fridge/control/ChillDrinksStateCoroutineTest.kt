/*
 * Runs ChillDrinksStateCoroutine inside a flow builder and collects what it emits. The boost's
 * command value for on must yield a single stabilising-true update, and the value for off a single
 * stabilising-false update.
 */
package app.fridge.control

import app.coldstorage.PowerState
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ChillDrinksStateCoroutineTest {

    private fun stateFor(boostValue: String) = runBlocking {
        flow<Any> { ChillDrinksStateCoroutine(ProcessStabilisingTemperatureState(boostValue)).run(this) }.toList()
    }

    @Test
    fun stabilisesWhileTheBoostIsSwitchedOn() {
        assertEquals(listOf(UpdateStabilisingTemperatureState(true)), stateFor(PowerState.commandValueOf(true)))
        assertEquals(listOf(UpdateStabilisingTemperatureState(false)), stateFor(PowerState.commandValueOf(false)))
    }
}
