// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package expiry

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The trailing content of the expiry row ([kind] 4): the expiry date text. */
class ExpiryContent(val kind: Int, private val details: webshop.ExpiryDetails) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    private val body: @Composable () -> Unit = { Text(details.expiresText) }
}
