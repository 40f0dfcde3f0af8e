package timepicker;

import kotlin.jvm.functions.Function0;

/**
 * The initializers of the time picker's lazily made state keys, merged by kind: each gives the
 * key of the property it backs (placeholders: the key is the property's name).
 */
public final class LifetimeContinuation implements Function0<String> {
    public static final LifetimeContinuation hourStateToken = new LifetimeContinuation("hourStateKey");
    public static final LifetimeContinuation minuteStateToken = new LifetimeContinuation("minuteStateKey");
    public static final LifetimeContinuation hourKeyToken = new LifetimeContinuation("hourKey");
    public static final LifetimeContinuation minuteKeyToken = new LifetimeContinuation("minuteKey");
    public static final LifetimeContinuation periodKeyToken = new LifetimeContinuation("periodKey");

    public final String key;

    private LifetimeContinuation(String key) {
        this.key = key;
    }

    @Override
    public String invoke() {
        return key;
    }
}
