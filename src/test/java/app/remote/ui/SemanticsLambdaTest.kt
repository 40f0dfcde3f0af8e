/*
 * A SemanticsLambda is built from a form number, a click callback and a title, then invoked on a
 * fresh SemanticsConfiguration, whose entries the tests read back. Form 0 sets Role.Button and the
 * title as content description and leaves the click unlabelled. Form 1 sets only the click label.
 * In both forms the click action returns true and calls the callback once.
 */
package app.remote.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** What a remote-control row tells accessibility services: a titled button, or a titled click. */
class SemanticsLambdaTest {

    @Test
    fun theFirstFormIsAButtonNamedByItsTitle() {
        var clicks = 0
        val node = SemanticsConfiguration()

        SemanticsLambda(0, { clicks++ }, "Fan speed").invoke(node)

        assertEquals(Role.Button, node[SemanticsProperties.Role])
        assertEquals(listOf("Fan speed"), node[SemanticsProperties.ContentDescription])
        val click = node[SemanticsActions.OnClick]
        assertNull(click.label)
        assertTrue(click.action!!.invoke())
        assertEquals(1, clicks)
    }

    @Test
    fun theOtherFormOnlyLabelsTheClick() {
        var clicks = 0
        val node = SemanticsConfiguration()

        SemanticsLambda(1, { clicks++ }, "Fan speed").invoke(node)

        // getOrNull is used because indexing a SemanticsConfiguration throws when the key was
        // never set.
        assertNull(node.getOrNull(SemanticsProperties.Role))
        assertNull(node.getOrNull(SemanticsProperties.ContentDescription))
        val click = node[SemanticsActions.OnClick]
        assertEquals("Fan speed", click.label)
        assertTrue(click.action!!.invoke())
        assertEquals(1, clicks)
    }
}
