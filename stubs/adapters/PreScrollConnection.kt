// Thin adapter, not app code: lets a Java class implement Compose's NestedScrollConnection.onPreScroll,
// whose compiled name (onPreScroll-OzD1aCk) Java cannot declare. The subclass gets the Offset and the
// source as the packed values that the compiled form passes, and returns a packed Offset.
package adapters

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

abstract class PreScrollConnection : NestedScrollConnection {
    abstract fun onPreScrollPacked(available: Long, source: Int): Long

    final override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        // NestedScrollSource keeps its Int private; as a value class its hashCode is that Int.
        Offset(onPreScrollPacked(available.packedValue, source.hashCode()))
}
