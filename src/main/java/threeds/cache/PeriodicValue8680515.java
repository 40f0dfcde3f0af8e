package threeds.cache;

import androidx.lifecycle.j0_2;

// Value from j0_2, fetched again once every 8680515 calls.
public class PeriodicValue8680515 {
    public static int cachedValue;
    public static int callCount;

    public static int currentValue() {
        int i = callCount;
        int i2 = i % 8680515;
        callCount = i + 1;
        if (i2 == 0) {
            cachedValue = j0_2.a();
        }
        return cachedValue;
    }
}
