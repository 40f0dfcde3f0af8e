package threeds.cache;

import androidx.lifecycle.j0_2;

// Value from j0_2, fetched again once every 8776749 calls.
public class PeriodicValue8776749 {
    public static int cachedValue;
    public static int callCount;

    public static int currentValue() {
        int i = callCount;
        int i2 = i % 8776749;
        callCount = i + 1;
        if (i2 == 0) {
            cachedValue = j0_2.b(468533844);
        }
        return cachedValue;
    }
}
