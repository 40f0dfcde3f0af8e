/*
 * Resolves the contact-us title text and draws it as a list text in the medium title typography,
 * inside a content group keyed by the lambda's kind.
 */
package support

import actions.ListText
import actions.drawContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import app.api.Keys
import core.TextResolver

/** The support screen's header item (kind 2: scope, composer, changed): its title text. */
class SupportHeaderLambda(val textResolver: TextResolver, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val title = textResolver.resolve(Keys.keyOf("ContactUs_Title"))
        // p2 must be the Composer or the cast throws; the group key is 530200 plus kind, so kind 2
        // gives 530202.
        drawContent(p2 as Composer, 530200 + kind) { ListText(title, MaterialTheme.typography.titleMedium) }
        return Unit
    }
}
