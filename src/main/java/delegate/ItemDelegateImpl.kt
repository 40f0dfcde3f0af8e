package delegate

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.io.File

/** What an item's view shows: its [title], and whether its image is being saved ([isProgressLoading]). */
data class ItemState(val title: String? = null, val isProgressLoading: Boolean = false)

/** An item whose view can be saved as an image: its [itemState], and the [scope] that its work runs in. */
class ItemDelegateImpl(val scope: CoroutineScope?, title: String? = null) {
    private val state = MutableStateFlow(ItemState(title))
    val itemState: StateFlow<ItemState> = state

    internal fun setProgressLoading(loading: Boolean) {
        state.update { it.copy(isProgressLoading = loading) }
    }
}

/**
 * Draws [view] as it is laid out into a PNG named [filename], in the app's pictures folder (its files
 * folder where there is no external one); the item shows progress meanwhile.
 */
suspend fun ItemDelegateImpl.saveItemImage(context: Context, view: View, filename: String) {
    setProgressLoading(true)
    try {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        withContext(Dispatchers.IO) {
            val folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
            File(folder, filename).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    } finally {
        setProgressLoading(false)
    }
}
