package app.recommendation

import componentvalue.DataSource
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The recommended settings as commands: each setting is sent under the cycle personalization
 * path with its value (numbers and flags as they are, anything else as its text).
 */
class RecommendedSettingsMapperTest {

    @Test
    fun settingsAreSentUnderTheCyclePersonalizationPath() {
        val commands = RecommendedSettingsMapper.buildSettings(null, linkedMapOf("temperature" to 40, "steam" to true, "mode" to 7.5, "label" to null))
        val path = DataSource.CyclePersonalization.path()
        assertEquals(
            mapOf("$path/temperature" to 40, "$path/steam" to true, "$path/mode" to 7.5, "$path/label" to "null"),
            commands.associate { it.commandId to it.commandValue },
        )
    }
}
