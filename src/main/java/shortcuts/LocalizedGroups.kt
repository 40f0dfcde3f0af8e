package shortcuts

import androidx.compose.runtime.Composer
import app.text.TextKeys
import app.text.resolveText

/** The text of [key], then a replace group [groupKey] opened on [composer] (its caller closes it). */
fun localizedThenStartGroup(key: String, composer: Composer, groupKey: Int): String {
    val text = resolveText(TextKeys.of(key))
    composer.startReplaceGroup(groupKey)
    return text
}
