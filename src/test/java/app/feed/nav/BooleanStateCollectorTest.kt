package app.feed.nav

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A form field's focus handler: it keeps the flag and reports it on gaining and on losing focus
 * (the scroll it starts on focus has no field to move here).
 */
@OptIn(ExperimentalFoundationApi::class)
class BooleanStateCollectorTest {

    private fun focus(focused: Boolean) = object : FocusState {
        override val isFocused = focused
        override val hasFocus = focused
        override val isCaptured = false
    }

    @Test
    fun theFlagIsKeptAndReportedBothWays() {
        for (variant in 0..1) {
            val reported = mutableListOf<Boolean>()
            val flag = mutableStateOf(false)
            val handler = BooleanStateCollector(CoroutineScope(Dispatchers.Unconfined), { reported += it; assertEquals(it, flag.value) }, flag, BringIntoViewRequester(), variant)
            handler(focus(true))
            assertEquals(true, flag.value)
            handler(focus(false))
            assertEquals(false, flag.value)
            assertEquals("variant $variant", listOf(true, false), reported)
        }
    }
}
