package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.favorite.Favorite
import app.screens2.ActionRow
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/** The favorites row of an appliance screen, called with an explicit composer. */
object RecyclerRows {

    /**
     * The favorites [items] as a row of chips (app.screens2's ActionRow): the overview chip runs
     * [onFirst], the add chip [onSecond], a favorite's chip [onSelect] with its index; [selected] is
     * the selected favorite's position. While not [enabled] (a program runs, or the controls are
     * off) a favorite's chip starts nothing. [extra] and [last] are taken as given.
     */
    @JvmStatic
    fun render(
        items: List<Favorite>,
        enabled: Boolean,
        innerPadding: Boolean,
        selected: Int,
        extra: Any?,
        onFirst: Function0<Any?>,
        onSecond: Function0<Any?>,
        onSelect: Function1<Any?, Any?>,
        last: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = compose(composer, changed) {
        ActionRow(
            cuisine = items,
            innerPadding = innerPadding,
            popularKeywords = selected,
            onCuisineSelected = { onFirst.invoke() },
            onOpenMenu = { onSecond.invoke() },
            paddingTop = { index -> if (enabled) onSelect.invoke(index) },
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }
}
