package actions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** Draws [body] into [composer] (the compiled form's content lambdas hand their composer on). */
internal fun drawContent(composer: Composer, key: Int, body: @Composable () -> Unit) {
    composer.startReplaceGroup(key)
    composableLambdaInstance(key, true, body).invoke(composer, 0)
    composer.endReplaceGroup()
}

/** One line of a list: [text] in [style], padded like a list row. */
@Composable
internal fun ListText(text: String, style: TextStyle = MaterialTheme.typography.bodyLarge) {
    if (text.isNotEmpty()) Text(text = text, style = style, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp))
}
