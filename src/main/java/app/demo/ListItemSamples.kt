/*
 * Holds the composable slots of the list item samples: an icon accessory and four content lambdas,
 * each drawing one fixed label through SampleBody.
 */
package app.demo

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui11.resolveDrawableId

/** The contents of the list item samples (SettingsContent index 16 and 17). */
object ListItemSamples {
    /** A static accessory: a plain icon that does nothing. */
    val staticAccessory: @Composable () -> Unit = {
        Icon(painter = painterResource(resolveDrawableId("ic_info")), contentDescription = null)
    }

    val captionContent: @Composable () -> Unit = { SampleBody("Caption and title") }

    val badgeContent: @Composable () -> Unit = { SampleBody("Badge with a switch") }

    val badgeOnlyContent: @Composable () -> Unit = { SampleBody("Badge") }

    val titleOnlyContent: @Composable () -> Unit = { SampleBody("Title") }
}

/**
 * Shared by the four content slots, so every label gets the same 4 dp gap above it.
 */
@Composable
private fun SampleBody(text: String) {
    Text(text = text, modifier = Modifier.padding(top = 4.dp))
}
