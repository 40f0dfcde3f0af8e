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

/** Whether each view model's food library was opened from a push notification. */
private val foodLibraryFromPush: MutableMap<DetailViewModel, Boolean> =
    Collections.synchronizedMap(WeakHashMap())

/**
 * Records the food library route's isFromPushNotification argument ([isFromPushNotification]),
 * which foodLibraryScreen hands on; the library's entries open either way.
 */
fun DetailViewModel.updateOvenProgram(isFromPushNotification: Boolean) {
    foodLibraryFromPush[this] = isFromPushNotification
}

/** A record field's text: a JSON string's content (not its quoted JSON form), else the value's text. */
private fun fieldText(value: Any?): String =
    (value as? kotlinx.serialization.json.JsonPrimitive)?.content ?: value?.toString().orEmpty()

/** The id and title of a food library entry: the fields of a map entry, else its text for both. */
private fun foodEntry(item: Any?): Pair<String, String> {
    if (item is Map<*, *>) {
        val id = fieldText(item["_id"] ?: item["id"])
        val title = fieldText(item["title"] ?: item["name"])
        return id to title
    }
    val text = item?.toString().orEmpty()
    return text to text
}

/**
 * The food library's body for [uiState]: a progress indicator while it loads, nothing after a
 * failed load, else one row per loaded entry; a tap on a row hands its id and title to
 * [onItemSelected].
 */
@Composable
fun FoodLibraryContent(uiState: PageState, viewModel: DetailViewModel, onItemSelected: (String, String) -> Unit) {
    when (uiState) {
        is Loaded -> {
            val entries = (uiState.data as? Iterable<*>)?.toList() ?: listOfNotNull(uiState.data)
            Column(Modifier.fillMaxWidth()) {
                for (item in entries) {
                    val (id, title) = foodEntry(item)
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onItemSelected(id, title) }
                            .padding(16.dp),
                    )
                }
            }
        }
        is ErrorState -> Unit
        else -> LoadingIndicator()
    }
}
