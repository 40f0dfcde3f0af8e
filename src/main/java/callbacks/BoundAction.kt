package callbacks

import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavController
import app.reader.FavoriteEditViewModel
import app.reader.startFavoriteAt
import account.AccountLinks
import util.LinkOpener

/**
 * A one-argument callback bound to the values it captures; [kind] picks what it does:
 * 24 with a favorites view model and the row's selected index: a tap on the favorite at the given
 * index selects it and starts it on the appliance (as app.screens2's FavoritesSection does);
 * 26 with a nav controller (and the appliance whose detail screen it closes): goes back up.
 */
class BoundAction(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any?, () -> Any? {

    /**
     * The click form, for the account and appliance settings' cards: 4 with a link opener and the
     * account's links opens the orders page; 24 with an appliance and a nav controller opens the
     * software updates ("firmwareUpdates").
     */
    override fun invoke(): Any? {
        when (kind) {
            4 -> (first as LinkOpener).open((second as AccountLinks).orders)
            24 -> (second as NavController).navigate("firmwareUpdates")
        }
        return Unit
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            24 -> if (first is FavoriteEditViewModel) {
                val index = (arg as Number).toInt()
                (second as? MutableIntState)?.intValue = index
                first.startFavoriteAt(index)
            }
            26 -> (first as NavController).navigateUp()
        }
        return Unit
    }
}
