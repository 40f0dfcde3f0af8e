package com.google.android.gms.internal.measurement

import java.io.Serializable

/** A supplier that asks [delegate] once and then keeps its value; serializable with it. */
class t1_2(private val delegate: s1_2) : s1_2, Serializable {
    @Volatile
    @Transient
    private var initialized = false

    @Transient
    private var value: Any? = null

    override fun get(): Any? {
        if (!initialized) {
            synchronized(this) {
                if (!initialized) {
                    value = delegate.get()
                    initialized = true
                }
            }
        }
        return value
    }
}
