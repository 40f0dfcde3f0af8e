/*
 * Calls a stored composable body as a plain (Composer, Int) function: invoke casts the lambda and
 * passes the composer and change flags straight through.
 */
package headeractions

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import devicestatus.DeviceHeader
import localization.Localizer

/** The device card's content (kind 14): the header's title and accent (nothing without a header). */
class DeviceHeaderCardContent(private val kind: Int, private val localizer: Localizer, private val header: DeviceHeader?) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        Column {
            // Each line is skipped when its value is null, so a missing header draws an empty
            // column.
            header?.title?.let { Text(it) }
            header?.accent?.let { Text(it) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
