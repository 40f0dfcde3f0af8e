package app.shortcut.types;

import java.util.List;

import componentvalue.OptionKey;
import kotlin.collections.CollectionsKt;

/**
 * Списки типов ярлыков по категориям.
 */
public abstract class ShortcutTypeLists {

    /**
     * Holds only static lists, so instances are never created.
     */
    private ShortcutTypeLists() {
    }

    /**
     * Типы, относящиеся к сушке.
     */
    public static final List<OptionKey> dryingTypes =
            CollectionsKt.listOf(new OptionKey[]{
                    OptionKey.DryingTime,
                    OptionKey.HumidityTarget});

    /**
     * Аналоговые типы (скорость отжима / температура).
     */
    public static final List<OptionKey> analogTypes =
            CollectionsKt.listOf(new OptionKey[]{
                    OptionKey.AnalogSpinSpeed,
                    OptionKey.AnalogTemperature});

    /**
     * Типы, использующие быстрый выбор.
     */
    public static final List<OptionKey> quickSelectTypes =
            CollectionsKt.listOf(
                    OptionKey.QuickSelect);
}
