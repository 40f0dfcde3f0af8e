package app.map2

import androidx.compose.runtime.MutableState

/** [StateSetterLambda] over a state of any value type (app/navigation9/SheetRoute.kt holds a MutableState<*>). */
@Suppress("UNCHECKED_CAST")
class StateSetterLambda2(kind: Int, state: MutableState<*>) : (Any?) -> Any? by StateSetterLambda(kind, state as MutableState<Any>)
