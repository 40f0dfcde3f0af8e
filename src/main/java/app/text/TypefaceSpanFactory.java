package app.text;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

/**
 * Singleton that wraps a Typeface in a TypefaceSpan; the TypefaceSpan(Typeface) constructor needs
 * Android API level 28 or higher.
 */
public final class TypefaceSpanFactory {
    public static final TypefaceSpanFactory INSTANCE = new TypefaceSpanFactory();

    public final TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
