/*
 * Checks SemanticsTextLambda by applying it to a fresh SemanticsConfiguration and reading the
 * single content description it sets. Kinds 0, 1, 4 and 5 are covered, with and without a title.
 */
package app.hood.ui

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Test

/** The content description a row reads out, built from its title and value by the row's kind. */
class SemanticsTextLambdaTest {

    private fun describe(kind: Int, title: String?, value: String?): String {
        val semantics = SemanticsConfiguration()
        SemanticsTextLambda(kind, title, value).invoke(semantics)
        return semantics[SemanticsProperties.ContentDescription].single()
    }

    @Test
    fun eachKindJoinsTitleAndValueItsOwnWay() {
        // Kind 0 takes the title when there is one, otherwise the value, and gives an empty string
        // when both are null.
        assertEquals("Fan", describe(0, "Fan", "3"))
        assertEquals("3", describe(0, null, "3"))
        assertEquals("", describe(0, null, null))
        assertEquals("Fan 3", describe(1, "Fan", "3"))
        // Kind 1 joins with a space even when the title is missing, which leaves a leading space.
        assertEquals(" 3", describe(1, null, "3"))
        assertEquals("Fan, 3", describe(4, "Fan", "3"))
        assertEquals("Fan 3", describe(5, "Fan", "3"))
    }
}
