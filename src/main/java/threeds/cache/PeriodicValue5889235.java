package threeds.cache;

import androidx.lifecycle.j0_2;

// Value from j0_2, fetched again once every 5889235 calls.
public class PeriodicValue5889235 {
    public static int callCount;
    public static int cachedValue;

    public static int currentValue() {
        int i = callCount;
        int i2 = i % 5889235;
        callCount = i + 1;
        if (i2 == 0) {
            cachedValue = j0_2.b(2103876507);
        }
        return cachedValue;
    }
}
