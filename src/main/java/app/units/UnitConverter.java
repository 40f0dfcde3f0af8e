package app.units;

import app.api.TextKey;

public interface UnitConverter {
    TextKey toUnit(TextKey source);

    TextKey fromUnit(TextKey source);
}
