// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.

package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import content.ContentItem
import sources.DataSource
import uibodies.Bodies

/**
 * A content item's screen in compiled form. The item comes with its data [source] and the two
 * callbacks the screen hands to its rows; the item itself carries no drawable content here.
 */
object ItemScreen {
    fun content(
        enabled: Boolean, item: ContentItem, source: DataSource, extra: Any?, onEvent: Function2<*, *, *>,
        onAction: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int
    ) {
        Bodies.show(composer, 2105) { Column {} }
    }
}
