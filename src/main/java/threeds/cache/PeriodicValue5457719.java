package threeds.cache;

import androidx.lifecycle.j0_2;

// Value from j0_2, fetched again once every 5457719 calls.
public class PeriodicValue5457719 {
    public static int cachedValue;
    public static int callCount;

    public static int currentValue() {
        int i = callCount;
        int i2 = i % 5457719;
        callCount = i + 1;
        if (i2 == 0) {
            cachedValue = j0_2.b(1340955335);
        }
        return cachedValue;
    }
}
