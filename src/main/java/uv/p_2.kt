package uv

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The state of a web view: [a] holds the content it is to show (an [f_2] address, or null). */
class p_2(@JvmField val a: MutableState<Any?> = mutableStateOf(null))

/** Web content given by its address: the url [a], loaded with the extra http headers [b]. */
class f_2(@JvmField val a: String, @JvmField val b: Map<String, String> = emptyMap())

/** A web view's navigator: whether the view can go back ([b]) and forward ([c]) in its history. */
class o_2(
    @JvmField val b: MutableState<Boolean> = mutableStateOf(false),
    @JvmField val c: MutableState<Boolean> = mutableStateOf(false),
)
