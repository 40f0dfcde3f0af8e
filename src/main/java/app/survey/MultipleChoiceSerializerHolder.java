/*
 * Resolves MultipleChoiceReason's lazily cached converter and casts it to Converter whenever
 * serializer() is called.
 */
package app.survey;

import core.codec.Converter;

public final class MultipleChoiceSerializerHolder {
    public final Converter serializer() {
        return (Converter) MultipleChoiceReason.getCachedSerializer().getValue();
    }
}
