package debug

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The faces of the sample buttons of the insets demo (app.screens2.ScreenContent): one slot per
 * position, top and bottom, each a plain square face (composable lambda objects, as the compiled
 * button call takes them).
 */
object InsetsProvider2 {
    private val square: @Composable () -> Unit = { Box(Modifier.size(24.dp)) }

    private fun face(key: Int): ComposableLambda = composableLambdaInstance(key, false, square)

    @JvmField val topFirst: ComposableLambda = face(-1_011)
    @JvmField val topSecond: ComposableLambda = face(-1_012)
    @JvmField val topThird: ComposableLambda = face(-1_013)
    @JvmField val topFourth: ComposableLambda = face(-1_014)
    @JvmField val bottomFirst: ComposableLambda = face(-1_021)
    @JvmField val bottomSecond: ComposableLambda = face(-1_022)
    @JvmField val bottomThird: ComposableLambda = face(-1_023)
}
