package titles

import androidx.compose.runtime.State
import app.api.TextKey
import app.connectivity2.ResourceStrings
import coldstorage.ColdStorageUiState

/**
 * Works out a screen's title (kind 21, the cold storage screen): the text of the title key held in
 * [keyState], else the state's own title.
 */
class TitleProducer(val kind: Int, val uiState: ColdStorageUiState, val keyState: State<TextKey?>) : () -> String {
    override fun invoke(): String = keyState.value?.let { ResourceStrings.getString2(it) } ?: uiState.title
}
