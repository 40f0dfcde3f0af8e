package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.screens2.ConsentsContactInfoContent

/**
 * Restart lambdas of the consent screens, by [kind]: 8 recomposes the consent contact info
 * ([ConsentsContactInfoContent]) with the same resolver, text key and value.
 */
class SwitchDelegateLambda(
    private val changed: Int,
    private val kind: Int,
    private val labelResolver: LabelResolver,
    private val textKey: TextKey,
    private val value: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ConsentsContactInfoContent(labelResolver, textKey, value, composer, updateChangedFlags(changed or 1))
    }
}
