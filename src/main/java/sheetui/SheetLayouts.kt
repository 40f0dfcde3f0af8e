package sheetui

import analytics.EventTracker
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.ui11.composeInline
import bottomsheet.SheetController

/** The sheet's body and scrim, in the form in which the written-out sheet bodies call them. */
object SheetLayouts {
    /** The sheet's body: a handle that turns the sheet over ([toggleSheet] with the opposite of its state). */
    fun SheetBody(
        controller: SheetController,
        navController: NavController,
        sheetController: SheetController,
        tracker: EventTracker,
        toggleSheet: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        composeInline(composer, 0) {
            TextButton(onClick = { toggleSheet(!controller.isExpanded) }, modifier = Modifier.fillMaxWidth()) {
                Text(if (controller.isExpanded) "\u2304" else "\u2303")
            }
        }
    }

    /** The dimmed scrim behind an expanded sheet; a tap on it collapses the sheet. */
    fun SheetScrim(controller: SheetController, composer: Composer, changed: Int) {
        composeInline(composer, 0) {
            if (controller.isExpanded) {
                Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.32f)).clickable { controller.setExpanded(false) })
            }
        }
    }
}
