package com.google.android.gms.internal.measurement

/** A supplier that asks its supplier [a] once, then keeps the value and lets the supplier go. */
class u1_2 : s1_2 {
    @Volatile
    @JvmField
    var a: s1_2? = null

    private var value: Any? = null

    override fun get(): Any? {
        val supplier = a
        if (supplier != null) {
            synchronized(this) {
                val current = a
                if (current != null) {
                    value = current.get()
                    a = null
                }
            }
        }
        return value
    }
}
