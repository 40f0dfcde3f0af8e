package app.input

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.coroutines.Continuation

/** Compose UI's pointerInput(key, block) for a block in its compiled form (a suspend lambda on the pointer-input scope). */
object PointerInputModifiers {
    @JvmStatic
    fun a(modifier: Modifier, key: Any?, block: Function2<Any?, Continuation<Unit>, Any?>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val handler = block as suspend PointerInputScope.() -> Unit
        return modifier.pointerInput(key, handler)
    }
}

/** Unit itself, as hand-compiled code reads it (Unit.INSTANCE), e.g. as a pointer-input key. */
val Unit.a: Unit get() = this
