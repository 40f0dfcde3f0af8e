package app.ui.content

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.maps.model.LatLng

/** The map position a location screen has picked, starting at [initial]; the map writes it as the user moves. */
class ScanStatus(initial: LatLng) {
    val position: MutableState<LatLng> = mutableStateOf(initial)
}
