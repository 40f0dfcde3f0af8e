package com.google.android.gms.internal.measurement

/** A supplier of a value (Guava's Supplier, as the measurement library shades it). */
fun interface s1_2 {
    fun get(): Any?
}
