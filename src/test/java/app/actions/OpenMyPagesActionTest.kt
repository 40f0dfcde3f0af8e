package app.actions

import app.device.UrlOpener
import org.junit.Assert.assertEquals
import org.junit.Test

/** The "my pages" link opens the web pages of the brand that the callback's kind stands for. */
class OpenMyPagesActionTest {

    @Test
    fun evenKindsOpenTheFirstBrandsPagesOddKindsTheSeconds() {
        val opened = mutableListOf<String>()
        val opener = object : UrlOpener {
            override fun open(url: String): Boolean { opened += url; return true }
        }
        (0..3).forEach { OpenMyPagesAction(opener, it).invoke() }
        assertEquals(
            listOf(
                "https://www.brand-one.example/mypages", "https://www.brand-two.example/mypages",
                "https://www.brand-one.example/mypages", "https://www.brand-two.example/mypages",
            ),
            opened,
        )
    }
}
