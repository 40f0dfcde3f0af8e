package wellbeing;

import app.screens2.LazyFactory;
import kotlin.enums.EnumEntriesKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlinx.serialization.Serializable;
import app.appliance.task.ConstantProvider;

@Serializable
public enum CleaningMode {
    /**
     * The int values 0 to 3 are what fromValue matches against, so renumbering them changes how
     * stored values decode.
     */
    NotSet(0),
    Quiet(1),
    Smart(2),
    Power(3);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final CleaningModeCompanion Companion = new CleaningModeCompanion();
    /**
     * Created once on first access; PUBLICATION mode allows concurrent initialisers, but all
     * callers see a single published serializer.
     */
    private static final Lazy $cachedSerializer$delegate = LazyFactory.create(LazyThreadSafetyMode.PUBLICATION, new ConstantProvider(25));
    private final int value;

    CleaningMode(int i) {
        this.value = i;
    }

    public static final Lazy cachedSerializerDelegate() {
        return $cachedSerializer$delegate;
    }

    public final int getValue() {
        return this.value;
    }

    /** The mode with this int value, as [CleaningModeCompanion.fromValue] finds it. */
    public static CleaningMode fromValue(Integer num) {
        return CleaningModeCompanion.fromValue(num);
    }

    /** The mode a task stores as [power], as [CleaningModeCompanion.fromValueOrDefault] reads it for a robot with or without power levels. */
    public static CleaningMode from(Integer power, boolean highPowerSupported) {
        return CleaningModeCompanion.fromValueOrDefault(power, highPowerSupported);
    }

    /** The label key of this mode, as [CleaningModeCompanion.cleaningModeLabel] gives it. */
    public static app.api.TextKey label(CleaningMode mode, boolean oneApp) {
        return CleaningModeCompanion.cleaningModeLabel(mode, oneApp);
    }
}
