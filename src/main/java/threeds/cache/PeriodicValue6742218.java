package threeds.cache;

import androidx.lifecycle.j0_2;

// Value from j0_2, fetched again once every 6742218 calls.
public class PeriodicValue6742218 {
    public static int cachedValue;
    public static int callCount;

    public static int currentValue() {
        int i = callCount;
        int i2 = i % 6742218;
        callCount = i + 1;
        if (i2 == 0) {
            cachedValue = j0_2.b(1986553112);
        }
        return cachedValue;
    }
}
