package threeds.cache;

import androidx.lifecycle.j0_2;

// Value from j0_2, fetched again once every 7787576 calls.
public class PeriodicValue7787576 {
    public static int callCount;
    public static int cachedValue;

    public static int currentValue() {
        int i = callCount;
        int i2 = i % 7787576;
        callCount = i + 1;
        if (i2 == 0) {
            cachedValue = j0_2.a();
        }
        return cachedValue;
    }
}
