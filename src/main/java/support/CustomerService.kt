package support

import android.content.Context

/** The customer service: whether it can be reached now and how it is opened. */
interface CustomerService {
    suspend fun isAvailable(): Boolean
    fun open(context: Context)
}
