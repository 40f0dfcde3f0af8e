package app.coldstorage

import app.api.Keys
import kotlin.time.Duration

/**
 * A fridge's air filter: its [lifeTime] (the longest it lasts), the [remainingTime] of it and the
 * [buyThreshold] under which a new one should be bought. The FilterInfo reads give the durations in
 * their raw form, as WaterFilterInfo holds them.
 */
data class AirFilterInfo(
    val lifeTime: Duration,
    val remainingTime: Duration,
    val buyThreshold: Duration,
) : app.ui10.FridgeUtils() {
    private val details = FilterDetails(Keys.keyOf("AirFilter_Title"), Keys.keyOf("ColdStorage_AirFilter_Desc"), "CR_AirFilter_General")

    override fun getCurrentLifeTime(): Long = raw(lifeTime - remainingTime)
    override fun getLifeTimeBuyThreshold(): Long = raw(buyThreshold)
    override fun getSteps(): MutableList<Any?> = ArrayList()
    override fun getMaxLifeTime(): Long = raw(lifeTime)
    override fun getInfo(): FilterDetails = details

    private fun raw(duration: Duration): Long = duration.inWholeNanoseconds shl 1
}
