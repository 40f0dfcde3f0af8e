package functions

import app.api.TextKey

/** Maps the title and description keys of an oven function to the ones a model shows. */
interface FunctionTextMapper {
    fun mapTitle(p: TextKey?): TextKey?

    fun mapDescription(p: TextKey?): TextKey?
}
