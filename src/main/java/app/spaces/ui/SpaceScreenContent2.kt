package app.spaces.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import data.json.ModelJsonConverter

/**
 * The [pages] of a space screen one under the other, each drawn by [SpaceScreenContent] with its
 * place in the list as its page index (the composable form that
 * app/ui10/HobComposables.kt calls, beside the compiled-form class).
 */
@Composable
fun SpaceScreenContent2(pages: List<ModelJsonConverter>) {
    Column {
        pages.forEachIndexed { index, page ->
            key(index) {
                SpaceScreenContent(page, index).invoke(currentComposer, 0)
            }
        }
    }
}
