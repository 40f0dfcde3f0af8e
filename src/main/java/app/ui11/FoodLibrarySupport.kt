package app.ui11

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.camera.snapshot.DetailViewModel
import app.camera.snapshot.ErrorState
import app.camera.snapshot.Loaded
import app.camera.snapshot.PageState
import app.codec.Uuid
import app.codec.UuidFactory
import app.progress.LoadingIndicator
import java.util.Collections
import java.util.WeakHashMap

/*
 * What FoodLibraryScreenKt.kt's food library screen and notification conversion call.
 */

/** A random id, in the form that names the companion of [Uuid] (see [UuidFactory.randomUuid]). */
fun UuidFactory.randomUuid(@Suppress("UNUSED_PARAMETER") companion: Uuid.Companion): Uuid = randomUuid()

/** Whether the food library of each view model lets its entries be opened. */
private val foodLibraryOpenable: MutableMap<DetailViewModel, Boolean> =
    Collections.synchronizedMap(WeakHashMap())

/** Sets whether the food library's entries can be opened ([isEnabled]). */
fun DetailViewModel.updateOvenProgram(isEnabled: Boolean) {
    foodLibraryOpenable[this] = isEnabled
}

/** Whether the food library's entries can be opened (true until set). */
val DetailViewModel.isOvenProgramEnabled: Boolean
    get() = foodLibraryOpenable[this] ?: true

/** The id and title of a food library entry: the fields of a map entry, else its text for both. */
private fun foodEntry(item: Any?): Pair<String, String> {
    if (item is Map<*, *>) {
        val id = (item["_id"] ?: item["id"])?.toString().orEmpty()
        val title = (item["title"] ?: item["name"])?.toString().orEmpty()
        return id to title
    }
    val text = item?.toString().orEmpty()
    return text to text
}

/**
 * The food library's body for [uiState]: a progress indicator while it loads, nothing after a
 * failed load, else one row per loaded entry; a tap on a row hands its id and title to
 * [onItemSelected] where [viewModel] lets entries be opened.
 */
@Composable
fun FoodLibraryContent(uiState: PageState, viewModel: DetailViewModel, onItemSelected: (String, String) -> Unit) {
    when (uiState) {
        is Loaded -> {
            val entries = (uiState.data as? Iterable<*>)?.toList() ?: listOfNotNull(uiState.data)
            val openable = viewModel.isOvenProgramEnabled
            Column(Modifier.fillMaxWidth()) {
                for (item in entries) {
                    val (id, title) = foodEntry(item)
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .then(if (openable) Modifier.clickable { onItemSelected(id, title) } else Modifier)
                            .padding(16.dp),
                    )
                }
            }
        }
        is ErrorState -> Unit
        else -> LoadingIndicator()
    }
}
