package effects

import android.util.Log

/** Writes a debug trace line that the effect [name] runs. */
fun traceEffect(name: String = "effect") {
    Log.d("Effects", "run $name")
}
