package app.appliance21

import app.support.ValueSupplier

/** The value [this] result holds: the data of a success, null for a failure. */
internal val <T> ValueSupplier<T>.value: T? get() = get()
