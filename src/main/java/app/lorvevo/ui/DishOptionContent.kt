package app.lorvevo.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui11.composeInline
import lorvevo.model.SelectOptionUiModel

/**
 * A dish option's card content (kind 6): its header and its elements, one line each. Used as a
 * card's content, with its column scope only (a 2-parameter form too would make the
 * runtime's arity check fail).
 */
class DishOptionContent(private val kind: Int, private val option: SelectOptionUiModel, private val viewModel: Any?) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composeInline(composer as Composer, 0) {
            Column(Modifier.padding(16.dp)) {
                Text(option.header, style = MaterialTheme.typography.titleSmall)
                option.elements.forEach { Text(it?.toString().orEmpty()) }
            }
        }
        return Unit
    }
}
