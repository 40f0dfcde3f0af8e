package app.shortcut.types;

import java.util.List;

import componentvalue.OptionKey;
import qA.r_2;
import qA.s_2;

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
            s_2.j(new OptionKey[]{
                    OptionKey.DryingTime,
                    OptionKey.HumidityTarget});

    /**
     * Аналоговые типы (скорость отжима / температура).
     */
    public static final List<OptionKey> analogTypes =
            s_2.j(new OptionKey[]{
                    OptionKey.AnalogSpinSpeed,
                    OptionKey.AnalogTemperature});

    /**
     * Типы, использующие быстрый выбор.
     */
    public static final List<OptionKey> quickSelectTypes =
            r_2.c(
                    OptionKey.QuickSelect);
}
