package textblocks

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope

/** Submits an entered [text]: hands it to [onResult], then leaves the screen ([completion] is unused). */
class SubmitTextBlock(
    val navController: NavController,
    val onResult: (Any?) -> Any?,
    val text: String,
    val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onResult(text)
        navController.popBackStack()
    }
}
