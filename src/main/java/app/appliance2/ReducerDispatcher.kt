/*
 * Packs many single-argument lambdas into one function object, with caseId choosing the body to
 * run. Each case casts its argument to the type it expects, so a wrong argument type throws
 * ClassCastException. Cases 0–13 and 23–28 are state reducers that return a copy or a fresh
 * default state. Cases 14–18 are builder blocks that configure their receiver and return Unit, and
 * cases 19–22 return the string unchanged. Any other caseId falls through to the FormState loading
 * reducer.
 */
package app.appliance2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading as f
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.cache.ImageCacheStorage
import app.forms.FormState
import app.appliance2.ContentState2 as ContentState
import app.status.DetailState
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.cache.HttpCache

/**
 * Single-argument handlers (state reducers and builder blocks), selected by [caseId].
 */
class ReducerDispatcher(private val caseId: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (caseId) {
            0 -> {
                // The message is only type-checked, and the result is always SnippetIdle.
                value as SnippetMessage
                SnippetIdle
            }
            1 -> {
                value as ContentState
                // This returns a default ContentState, dropping every field of the old one.
                ContentState()
            }
            2 -> (value as ContentState).copy(isError = false)
            3 -> (value as ContentState).copy(isLoading = false)
            4 -> (value as ContentState).copy(isError = true)
            5 -> (value as ContentState).copy(isLoading = true, isError = false)
            6 -> (value as ContentState).copy(isError = true)
            7 -> (value as DetailState).copy(isLoading = false)
            8 -> {
                value as DetailState
                DetailState()
            }
            9 -> (value as DetailState).copy(isError = false)
            10 -> (value as DetailState).copy(isLoading = true)
            11 -> (value as DetailState).copy(isLoading = false, isError = true)
            12 -> (value as DetailState).copy(isError = true)
            13 -> (value as DetailState).copy(isLoading = true)
            14 -> {
                val config = value as HttpClientConfig<*>
                // The cache configuration block is a second instance running case 15.
                @Suppress("UNCHECKED_CAST")
                config.install(HttpCache, ReducerDispatcher(15) as HttpCache.Config.() -> Unit)
                // With expectSuccess set, Ktor treats non-2xx responses as errors and throws.
                config.expectSuccess = true
                Unit
            }
            15 -> {
                val config = value as HttpCache.Config
                // Public and private cached responses go to separate image cache storages.
                config.publicStorage(ImageCacheStorage("images-public"))
                config.privateStorage(ImageCacheStorage("images-private"))
                Unit
            }
            16 -> {
                (value as NavArgumentBuilder).type = NavType.BoolType
                Unit
            }
            17 -> {
                (value as NavArgumentBuilder).type = NavType.StringType
                Unit
            }
            18 -> {
                (value as SemanticsPropertyReceiver).f()
                Unit
            }
            19 -> value as String
            20 -> value as String
            21 -> value as String
            22 -> value as String
            23 -> (value as FormState).copy(isLoading = false)
            24 -> {
                value as FormState
                FormState()
            }
            25 -> (value as FormState).copy(isLoading = true)
            26 -> (value as FormState).copy(isLoading = false, showConfirmation = true)
            27 -> {
                val state = value as FormState
                // This restores the earlier selection from wasSelected and hides the confirmation.
                state.copy(isSelected = state.wasSelected, showConfirmation = false)
            }
            // This gives the same result as the fallback branch.
            28 -> (value as FormState).copy(isLoading = true)
            else -> (value as FormState).copy(isLoading = true)
        }
    }
}
