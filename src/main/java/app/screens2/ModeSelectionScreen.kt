package app.screens2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer as libSerializer
import kotlinx.serialization.serializerOrNull as libSerializerOrNull
import kotlin.reflect.KType
import labels.Labels
import model.RemoteMode
import screens.LayoutType

/**
 * The remote-mode picker: [title] above one [ModeSelectCard] per mode of [data], the one with
 * [selectedModeId] marked; a tap hands the mode's id and unit to [onItemClick], back to [onBack].
 */
@Composable
fun ModeSelectionScreen(
    title: String,
    data: List<RemoteMode>,
    selectedModeId: String?,
    layoutType: LayoutType,
    onBack: () -> Unit,
    onItemClick: (String, String?) -> Unit,
) {
    BackHandler(onBack = onBack)
    Column(modifier = if (layoutType == LayoutType.FULL) Modifier.fillMaxSize() else Modifier.fillMaxWidth()) {
        Text(text = title, style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(16.dp))
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(data) { mode ->
                ModeSelectCard(
                    modifier = Modifier.fillMaxWidth(),
                    isSelected = mode.id == selectedModeId,
                    mode = mode,
                    onClick = { onItemClick(mode.id, mode.vin) },
                )
            }
        }
    }
}

/** The text of the key named [key] (`labels["Key"]`). */
operator fun Labels.get(key: String): String = Labels.forKey(key)

/**
 * The serializer of [type] from this module; null when there is none and
 * [failOnMissingTypeArgSerializer] is false, else the library's lookup throws.
 */
@Suppress("UNCHECKED_CAST")
internal fun SerializersModule.serializerByKTypeImpl(
    type: KType,
    failOnMissingTypeArgSerializer: Boolean,
): KSerializer<Any?>? =
    if (failOnMissingTypeArgSerializer) libSerializer(type) else libSerializerOrNull(type)
