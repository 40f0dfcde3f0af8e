/*
 * Tracks how often the WelveVia intro and badge icon were presented and when the intro was last
 * displayed, keeping the counts and timestamp in persistent CacheManager entries. isIntroDue
 * decides from these whether the intro should show. The intro count stops at 2, and after that the
 * answer depends on the timestamp that recordDisplayedTimestamp writes. checkAvailability asks the
 * availability repository on its own.
 */
package app.checkout.models

import app.connectivity2.CacheManager
import app.connectivity2.StorageMode
import app.loader.UnavailableError
import kotlinx.datetime.Clock.System as Clock
import kotlinx.datetime.Instant as InstantWrapper
import kotlinx.datetime.TimeZone
import kotlinx.datetime.DateTimeUnit as TimeUnits
import app.time.errors.ExceptionWrapper
import app.ui10.DurationUtil
import app.ui10.putCached
import availability.AvailabilityRepository
import app.flow12.Failure
import java.time.DateTimeException
import java.time.temporal.ChronoUnit
import kotlin.reflect.KClass

public class WelveViaTracker(
    public val storage: CacheManager,
    public val repository: AvailabilityRepository,
) {
    public val clock: Clock = Clock
    public val storageScope: StorageMode = StorageMode.Persistent
    public val integerType: KClass<Int> = Int::class

    public fun recordIntroPresented() {
        val current: Int = getIntroPresentedCount()
        // Caps the stored count at 2. Calls move it from 0 to 1 to 2 and then leave it unchanged;
        // 2 is the threshold isIntroDue checks.
        if (current < 2) {
            val updated: Int = current + 1
            storage.putCached(
                storageScope,
                "WelveVia_IntroScreen_Presented",
                updated,
                integerType,
            )
        }
    }

    public fun getIntroPresentedCount(): Int {
        val wrapper = storage.getCache(storageScope, "WelveVia_IntroScreen_Presented", integerType, false)
        // A missing entry reads as 0.
        return (wrapper?.value as Int?) ?: 0
    }

    /** How often the assisted cooking hint (its badge icon) was shown ([getBadgeIconPresentedCount]). */
    public fun shownCount(): Int = getBadgeIconPresentedCount()

    public fun getBadgeIconPresentedCount(): Int {
        val wrapper = storage.getCache(storageScope, "WelveVia_BadgeIcon_Presented", integerType, false)
        return (wrapper?.value as Int?) ?: 0
    }

    /**
     * The intro is due while fewer than 2 presentations are counted. After that it is due only if
     * a display timestamp exists and at least 6 whole calendar months have passed since it in the
     * system time zone. Example: a timestamp 7 months old gives 7, so the intro is due; one 5
     * months old is not.
     */
    public fun isIntroDue(): Boolean {
        val count = getIntroPresentedCount()
        if (count >= 2) {
            val lastDisplayed: InstantWrapper? = (storage.getCache(storageScope, "WelveVia_Displayed_Timestamp", InstantWrapper::class, false)?.value as InstantWrapper?)
            if (lastDisplayed != null) {
                val now: InstantWrapper = clock.now()
                val zone = TimeZone.currentSystemDefault()
                val unit = TimeUnits.MONTH
                return try {
                    val lastInstant = DurationUtil.atZone(lastDisplayed, zone)
                    val nowInstant = DurationUtil.atZone(now, zone)
                    val monthsBetween = lastInstant.until(nowInstant, ChronoUnit.MONTHS)
                    // MONTH spans one month, so the division leaves the count unchanged. The count
                    // is then clamped into Int range.
                    val months = monthsBetween / unit.months
                    val intValue = if (months > Int.MAX_VALUE) {
                        Int.MAX_VALUE
                    } else if (months < Int.MIN_VALUE) {
                        Int.MIN_VALUE
                    } else {
                        months.toInt()
                    }
                    intValue >= 6
                } catch (ex: DateTimeException) {
                    throw ExceptionWrapper(ex)
                } catch (ex: ArithmeticException) {
                    // An overflowing difference counts as Int.MAX_VALUE when the last display lies
                    // in the past, which makes the intro due, and as Int.MIN_VALUE otherwise.
                    val intValue = if (lastDisplayed.instant.compareTo(now.instant) < 0) Integer.MAX_VALUE else Integer.MIN_VALUE
                    intValue >= 6
                }
            }
            return false
        }
        return true
    }

    public suspend fun checkAvailability(testServerName: String): Boolean {
        // Only a Failure whose error is UnavailableError returns false. A success or any other
        // failure counts as available.
        val result = repository.check(testServerName, true)
        return result !is Failure || result.error != UnavailableError
    }

    public fun recordDisplayedTimestamp() {
        val now: InstantWrapper = clock.now()
        storage.putCached(
            storageScope,
            "WelveVia_Displayed_Timestamp",
            now,
            InstantWrapper::class,
        )
    }
}
