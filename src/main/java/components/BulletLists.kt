// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import bullets.BulletItem
import uibodies.Bodies

/** A bullet list in compiled form: one row per item, its icon and then its text. */
object BulletLists {
    fun bulletList(items: List<BulletItem>, composer: Composer, changed: Int) {
        Bodies.show(composer, 2102) {
            Column {
                items.forEach { item ->
                    Row {
                        item.icon?.let { icon -> Icon(painterResource(icon.id), null, tint = icon.tint ?: LocalContentColor.current) }
                        Text(item.text)
                    }
                }
            }
        }
    }
}
