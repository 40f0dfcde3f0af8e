/*
 * Orders Pair entries by the write time, in epoch seconds, of the Cache held as each pair's second
 * value. Elements that are not Pairs, or whose second value is not a Cache, throw
 * ClassCastException.
 */
package app.connectivity2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.Pair;

public final class RecordTimestampComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Long previousTime;
        Long nextTime;
        CacheInfo cacheInfo;
        CacheInfo cacheInfo2;
        Pair entry1 = (Pair) obj;
        Pair entry2 = (Pair) obj2;
        Cache previous = (Cache) entry1.getSecond();
        if (previous != null && (cacheInfo = previous.getInfo()) != null) {
            previousTime = cacheInfo.getWriteEpochSecs();
        } else {
            previousTime = null;
        }
        Cache next = (Cache) entry2.getSecond();
        if (next != null && (cacheInfo2 = next.getInfo()) != null) {
            nextTime = cacheInfo2.getWriteEpochSecs();
        } else {
            nextTime = null;
        }

        // A missing Cache or CacheInfo counts as null, and compareValues puts null first. For
        // example, a pair written at 100 against one without info returns 1, so the pair without
        // info sorts first.
        return ComparisonsKt.compareValues(previousTime, nextTime);
    }
}
