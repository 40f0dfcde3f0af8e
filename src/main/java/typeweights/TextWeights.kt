package typeweights

import androidx.compose.ui.text.font.FontWeight

/** The weights of the app's text. */
object TextWeights {
    val regular: FontWeight = FontWeight.Normal
    val emphasized: FontWeight = FontWeight.SemiBold
}
