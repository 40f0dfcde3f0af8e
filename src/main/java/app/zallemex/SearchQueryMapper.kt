package app.zallemex

import kotlinx.coroutines.flow.FlowCollector

/** Maps each value through a repository of [context] chosen by [kind] and emits the result. */
internal class SearchQueryMapper(private val upstream: FlowCollector<Any?>, private val context: WelveViaViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // A null list emits null without calling the repository.
            0 -> { val value = value as List<Any?>?; val result = value?.let { context.suggestionRepository.readSuggestionSettings(it) }; upstream.emit(result) }
            else -> { val value = value as String?; val result = context.cookingSettingsRepository.getCategorySettings(value ?: ""); upstream.emit(result) }
        }
    }
}
