package app.pipeline

import app.core.DispatchHolder

/** The counter that a DispatchHolder of a counting kind keeps in its second slot (an AtomicInteger). */
val DispatchHolder.counter: Any?
    get() = secondary
