package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import cards.AppCard
import cards.CardStyle

/**
 * A card drawn as [item] says that calls its action on a tap; [content] is its inside, a compiled
 * composable lambda (a Function2 of the composer and its flags).
 */
@Composable
fun ClickableCard(modifier: Modifier = Modifier, item: ButtonBarItem, content: Any?) {
    val action = item.onClick
    AppCard(
        modifier = modifier,
        style = CardStyle(item.kind),
        onClick = {
            when (action) {
                is Function0<*> -> action.invoke()
                // A merged action class dispatching its captured value when invoked with no arguments.
                is Function2<*, *, *> -> @Suppress("UNCHECKED_CAST") (action as Function2<Any?, Any?, Any?>).invoke(null, null)
            }
        },
    ) {
        @Suppress("UNCHECKED_CAST")
        (content as? Function2<Composer, Int, Unit>)?.invoke(currentComposer, 0)
    }
}
