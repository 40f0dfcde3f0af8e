/*
 * Resolves FeedbackTopic's lazily cached converter and casts it to Converter on each serializer()
 * call.
 */
package app.survey;

import core.codec.Converter;

public final class FeedbackTopicSerializerHolder {
    public final Converter serializer() {
        return (Converter) FeedbackTopic.getCachedSerializer().getValue();
    }
}
