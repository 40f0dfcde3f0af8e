package json.tree

import kotlinx.serialization.json.JsonElement
import reader.JsonTreeReader

// Dispatches on the next token: 1 and 0 are plain values (string or not), 6 starts an object, 8 an array.
internal fun JsonTreeReader.readElementCoroutine(): DeepRecursiveFunction<Unit, JsonElement> =
    DeepRecursiveFunction {
        // Running inside DeepRecursiveFunction keeps deeply nested input from overflowing the
        // thread stack.
        when (lexer.peekNextToken()) {
            1.toByte() -> readValue(true)
            0.toByte() -> readValue(false)
            6.toByte() -> readObject()
            8.toByte() -> readArray()
            else -> lexer.fail("Can't begin reading element, unexpected token")
        }
    }
