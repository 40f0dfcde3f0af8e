package Af

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.dehumidifier.DehumidifierFilterSet
import app.ui10.FavoritesScreens
import app.ui10.MenuIconHolder
import wellbeing.WellbeingDehumidifier

/**
 * The two slots of the dehumidifier's filter menu (app.ui11.SheetOverScreen.e), each given the sheet's
 * visibility and its setter: kind 2 is the reset-filters sheet
 * (a = view model, b = nav controller, c = dehumidifier, d = filter set, e = reset callback);
 * kind 3 is the menu itself (a = filter set, b = nav controller, c = icon, d = filter type,
 * e = dehumidifier): the filter's card, and its reset row, which opens the sheet.
 */
class FilterMenuSlots(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
    private val e: Any?,
    private val kind: Int,
) : Function4<Any?, Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(isVisible: Any?, setSheetState: Any?, composer: Composer, changed: Int) {
        val visible = isVisible as Boolean
        val setter = setSheetState as Function1<Any?, Any?>
        when (kind) {
            2 -> FavoritesScreens.ResetFiltersSheet(
                a as ActionViewModel, b as NavController, c as WellbeingDehumidifier, visible, setter,
                d as DehumidifierFilterSet, e as Function1<Any?, Any?>, composer, 0,
            )
            else -> {
                val filterSet = a as DehumidifierFilterSet
                val icon = (c as MenuIconHolder).a
                val body: @Composable () -> Unit = { FilterMenu(filterSet, icon, setter) }
                (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
            }
        }
    }
}

@Composable
private fun FilterMenu(filterSet: DehumidifierFilterSet, icon: Any?, setSheetState: Function1<Any?, Any?>) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(filterSet.filterTitle, style = MaterialTheme.typography.titleMedium)
        if (filterSet.filterValue.isNotEmpty()) {
            Text(filterSet.filterValue, style = MaterialTheme.typography.bodyMedium)
        }
        if (filterSet.hasResetFunction && filterSet.isVisible) {
            Row(
                modifier = Modifier.fillMaxWidth().clickable { setSheetState(true) }.padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                MenuIcon(icon)
                Text(filterSet.resetFilterCTA, modifier = Modifier.padding(start = 12.dp), style = MaterialTheme.typography.bodyLarge)
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun MenuIcon(icon: Any?) {
    when (icon) {
        is Gu.MenuItemIcon -> Icon(painterResource(icon.drawable), contentDescription = null, modifier = Modifier.size(24.dp), tint = icon.tint)
        is Gu.h_2 -> (icon.content as @Composable () -> Unit)()
    }
}
