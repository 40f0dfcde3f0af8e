package app.progress

import java.util.concurrent.atomic.AtomicReference

/** Holds the latest [progress] of a running operation (0 to 1), which its collector sets. */
class ProgressHolder {
    val progress: AtomicReference<Float> = AtomicReference(0f)
}
