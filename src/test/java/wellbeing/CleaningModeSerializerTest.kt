package wellbeing

import androidx.compose.runtime.mutableStateOf
import app.lorlator.SelectionChangeCallback
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class CleaningModeSerializerTest {

    @Suppress("UNCHECKED_CAST")
    private val serializer = CleaningMode.Companion.serializer() as KSerializer<CleaningMode>

    @Test
    fun encodesAndDecodesByConstantName() {
        assertEquals("\"Smart\"", Json.encodeToString(serializer, CleaningMode.Smart))
        assertEquals(CleaningMode.Power, Json.decodeFromString(serializer, "\"Power\""))
    }

    @Test
    fun pickerSelectionGivesTheModeOfItsNumber() {
        val reported = mutableListOf<Any?>()
        val selection = mutableStateOf("")
        val callback = SelectionChangeCallback({ _, mode -> reported += mode }, "powerMode", selection, 1)
        callback("1")
        callback("not a number")
        assertEquals(listOf<Any?>(CleaningMode.Quiet, CleaningMode.NotSet), reported)
        assertEquals("not a number", selection.value)
    }
}
