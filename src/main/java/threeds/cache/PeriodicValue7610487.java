package threeds.cache;

import androidx.lifecycle.j0_2;

// Value from j0_2, fetched again once every 7610487 calls.
public class PeriodicValue7610487 {
    public static int callCount;
    public static int cachedValue;

    public static int currentValue() {
        int i = callCount;
        int i2 = i % 7610487;
        callCount = i + 1;
        if (i2 == 0) {
            cachedValue = j0_2.b(1785660029);
        }
        return cachedValue;
    }
}
