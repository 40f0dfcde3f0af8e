package app.map2

import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import org.junit.Assert.assertEquals
import org.junit.Test

/** The map's picked location follows the camera once the camera has come to rest. */
class CameraSyncCoroutineTest {

    @Test
    fun aCameraAtRestHandsItsTargetToThePickedLocation() {
        val camera = CameraPositionState(CameraPosition(LatLng(52.37, 4.89), 15f, 0f, 0f))
        val picked = mutableStateOf<LatLng?>(null)

        CameraSyncCoroutine(camera, picked, null).invokeSuspend(Unit)

        assertEquals(LatLng(52.37, 4.89), picked.value)
    }
}
