@file:JvmName("SearchComposablesKt")

package app.screens2.compiled

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cells.ColorHolder

/**
 * The search text field in the compiled form that app.settings.actions.PageContentLambda calls
 * (another shape than app.screens2.SearchComposablesKt's, which takes the search screen's view
 * models): a one-line text field on the [background] colour, laid out with the arrangements given;
 * every change of the typed query goes to [onQueryChange]. The parameters that the caller leaves to
 * their defaults (null, false) are taken and not read: nothing says what they are.
 */
@Composable
fun SearchTextField(
    background: ColorHolder,
    modifier: Modifier,
    @Suppress("UNUSED_PARAMETER") unused2: Any? = null,
    @Suppress("UNUSED_PARAMETER") unused3: Any? = null,
    @Suppress("UNUSED_PARAMETER") unused4: Boolean = false,
    verticalArrangement: Arrangement.HorizontalOrVertical,
    horizontalArrangement: Arrangement.HorizontalOrVertical,
    @Suppress("UNUSED_PARAMETER") unused7: Any? = null,
    @Suppress("UNUSED_PARAMETER") unused8: Boolean = false,
    onQueryChange: (String) -> Unit,
) {
    var query by remember { mutableStateOf("") }
    Column(modifier = modifier, verticalArrangement = verticalArrangement) {
        Row(
            modifier = Modifier.fillMaxWidth().background(Color(background.color.toULong())),
            horizontalArrangement = horizontalArrangement,
        ) {
            BasicTextField(
                value = query,
                onValueChange = {
                    query = it
                    onQueryChange(it)
                },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
            )
        }
    }
}
