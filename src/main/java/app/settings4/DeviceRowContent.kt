/*
 * Draws one lazy-list row for a device. A lazy list calls the object as a four-argument function.
 * invoke passes those arguments on to a composable lambda, and that lambda draws the row for the
 * given index.
 */
package app.settings4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.appliance.model.Appliance
import app.appliance24.ContentModule
import androidx.navigation.NavController

/**
 * A device row of a device section (a composable lambda object in its compiled form): the device
 * at the row's index of [devices] by name, with [firstText] and [secondText] beneath it.
 */
class DeviceRowContent(
    private val devices: List<Appliance>,
    private val module: ContentModule,
    private val navController: NavController,
    private val firstText: String,
    private val secondText: String,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Wrapping Content in a composable lambda lets invoke pass the composer and changed flags
     * through the same four-argument shape the list calls with.
     */
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index -> Content(index) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (content as Function4<LazyItemScope, Int, Composer, Int, Unit>).invoke(scope, index, composer, changed)
    }

    @Composable
    fun Content(index: Int) {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            // devices[index] throws for an index outside devices, so the list's item count must
            // not exceed devices.size.
            Text(devices[index].name, style = MaterialTheme.typography.bodyLarge)
            // Empty texts draw nothing, so a row shows one, two or three lines.
            if (firstText.isNotEmpty()) Text(firstText, style = MaterialTheme.typography.bodySmall)
            if (secondText.isNotEmpty()) Text(secondText, style = MaterialTheme.typography.bodySmall)
        }
    }
}
