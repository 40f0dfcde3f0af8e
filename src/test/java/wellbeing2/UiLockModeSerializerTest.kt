/*
 * Checks UiLockModeSerializer, which turns the reported uiLockMode into a Boolean. true and false
 * in any case, quoted or not, are read, and so are the digits 1 and 0. Any other string, number or
 * object gives false. Koin is started with a DatadogLogger and a FeatureToggleManager before each
 * test and stopped after it.
 */
package wellbeing2

import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureToggleManager
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** How an air conditioner's reported "uiLockMode" is read, whatever form the appliance sends it in. */
class UiLockModeSerializerTest {

    @Before
    fun start() {
        // stop() must run after every test, because Koin refuses to start a second time while a
        // context is still running.
        startKoin { modules(module { single { DatadogLogger() }; single { FeatureToggleManager() } }) }
    }

    @After
    fun stop() {
        stopKoin()
    }

    private fun read(text: String): Boolean = Json.decodeFromString(UiLockModeSerializer, text)

    @Test
    fun readsBooleansTextsAndDigits() {
        assertEquals(true, read("true"))
        assertEquals(true, read("\"TRUE\""))
        assertEquals(false, read("\"False\""))
        assertEquals(true, read("1"))
        assertEquals(false, read("\"0\""))
    }

    @Test
    fun anythingElseIsReadAsUnlocked() {
        assertEquals(false, read("\"yes\""))
        assertEquals(false, read("2"))
        // Even an object holding locked true reads as false; only the listed forms mean locked.
        assertEquals(false, read("{\"locked\":true}"))
    }
}
