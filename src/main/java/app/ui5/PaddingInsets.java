package app.ui5;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingValuesImpl;

/**
 * Builds a CustomInsets from a padding made by the PaddingValues(...) factories (which make a
 * PaddingValuesImpl, the type CustomInsets keeps; Kotlin cannot name it).
 */
public final class PaddingInsets {
    private PaddingInsets() {
    }

    public static CustomInsets of(PaddingValues padding) {
        return new CustomInsets((PaddingValuesImpl) padding);
    }
}
