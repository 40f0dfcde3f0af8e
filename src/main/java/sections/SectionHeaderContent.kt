/*
 * Draws a section that can open and close. Invoking the object wraps Body in a composable lambda
 * keyed by kind. Body reads the caller's expanded state as a Boolean, and a tap on the header row
 * flips it. The content lambda is composed below the header only while that state is true. The
 * caller owns the expanded state, so anything else holding it sees each toggle.
 */
package sections

import actions.HeaderAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The body of a titled section (kind 13): a header row with [title] (a tap opens or closes the
 * section, kept in [expanded]) and the header's [action], then [content] while the section is open.
 */
class SectionHeaderContent(
    private val title: String,
    private val action: HeaderAction?,
    private val expanded: MutableState<*>,
    private val content: ComposableLambda?,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Body is held once per instance, so each invocation passes the same lambda.
     */
    private val body: @Composable () -> Unit = { Body() }

    override fun invoke(composer: Composer, changed: Int) {
        // The key is offset by kind, so sections of different kinds get distinct keys; for
        // example, kind 13 gives -1600907303.
        composableLambdaInstance(-1600907316 + kind, true, body).invoke(composer, changed)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Body() {
        // The cast is unchecked, so an expanded state that holds a non-Boolean only fails when its
        // value is read or negated.
        val open = expanded as MutableState<Boolean>
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth().clickable { open.value = !open.value }.padding(16.dp)) {
                Text(modifier = Modifier.weight(1f), text = title)
                if (action != null) {
                    IconButton(onClick = action.onClick) {
                        // A null icon leaves the button empty, but it can still be clicked.
                        action.icon?.let { Icon(painter = painterResource(it), contentDescription = action.contentDescription) }
                    }
                }
            }
            if (open.value && content != null) {
                // The content gets the composer that is current here, with changed flags of 0.
                content.invoke(currentComposer, 0)
            }
        }
    }
}
