package app.connectivity2;

import java.util.Comparator;

import app.screens2.CheckoutScreens;
import kotlin.Pair;

/**
 * Orders entries by the write time of their cached value, in epoch seconds. An entry with no
 * value, no info or no time compares as null.
 */
public final class RecordTimestampComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Long previousTime;
        Long nextTime;
        CacheInfo cacheInfo;
        CacheInfo cacheInfo2;
        Pair entry1 = (Pair) obj;
        Pair entry2 = (Pair) obj2;
        SerializedCache previous = (SerializedCache) entry1.d;
        if (previous != null && (cacheInfo = previous.info) != null) {
            previousTime = cacheInfo.writeEpochSecs;
        } else {
            previousTime = null;
        }
        SerializedCache next = (SerializedCache) entry2.d;
        if (next != null && (cacheInfo2 = next.info) != null) {
            nextTime = cacheInfo2.writeEpochSecs;
        } else {
            nextTime = null;
        }

        // Nulls are ordered by compareNullable, for example null against 100 or null against null.
        return CheckoutScreens.compareNullable(previousTime, nextTime);
    }
}
