package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.navigation9.composeInto

/** Loading views in the compiled form that hand-written callers use. */
object LoadingViews {
    /** The map screen's loader while the robot makes its map: a spinner and how far it is ([progress], 0 to 1). */
    @JvmStatic
    fun mapLoading(changed: Int, progress: Float?, composer: Composer, loading: Boolean) {
        composeInto(composer, 0) { MapLoading(progress, loading) }
    }
}

@Composable
private fun MapLoading(progress: Float?, loading: Boolean) {
    Column {
        if (loading) CircularProgressIndicator()
        if (progress != null) Text("${(progress * 100).toInt()} %")
    }
}
