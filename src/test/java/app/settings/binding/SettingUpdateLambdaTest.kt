package app.settings.binding

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** A picker row's choice: the index goes to the screen first, then the row keeps the picked value. */
class SettingUpdateLambdaTest {

    @Test
    fun theIndexIsReportedBeforeTheValueIsKept() {
        for (variant in 0..2) {
            val picked = mutableStateOf<String?>("Eco")
            val seen = mutableListOf<Pair<Int, String?>>()

            SettingUpdateLambda({ index -> seen += index to picked.value }, picked, variant).invoke(2, "Intensive")

            // The listener still saw the old value; afterwards the row holds the new one.
            assertEquals(listOf(2 to "Eco"), seen)
            assertEquals("Intensive", picked.value)
        }
    }
}
