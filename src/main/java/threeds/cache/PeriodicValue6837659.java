package threeds.cache;

import androidx.lifecycle.j0_2;

// Value from j0_2, fetched again once every 6837659 calls.
public class PeriodicValue6837659 {
    public static int callCount;
    public static int cachedValue;

    public static int currentValue() {
        int i = callCount;
        int i2 = i % 6837659;
        callCount = i + 1;
        if (i2 == 0) {
            cachedValue = j0_2.b(817539988);
        }
        return cachedValue;
    }
}
