// Stand-in for dd-sdk-android-trace's TraceWriter in the shape the code calls (the served 2.26.2
// trace module, beside the core and RUM of that version, has another constructor and no
// writeSpans): writes each span of a finished trace, serialized by the given serializer, as
// one event of the open batch; a span that fails to serialize or write is logged and skipped, so
// one bad span does not drop the rest. app/compose/navigation/SwitchLambda case 11 is its write
// block.
package com.datadog.android.trace.internal.data;

import com.datadog.android.api.InternalLogger;
import com.datadog.android.api.context.DatadogContext;
import com.datadog.android.api.storage.EventBatchWriter;
import com.datadog.android.api.storage.EventType;
import com.datadog.android.api.storage.RawBatchEvent;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function2;

public class TraceWriter {
    private final Function2<DatadogContext, Object, String> serializer;
    private final InternalLogger internalLogger;

    public TraceWriter(Function2<DatadogContext, Object, String> serializer, InternalLogger internalLogger) {
        this.serializer = serializer;
        this.internalLogger = internalLogger;
    }

    public void writeSpans(DatadogContext datadogContext, EventBatchWriter eventBatchWriter, List<?> spans) {
        for (Object span : spans) {
            try {
                String serialized = serializer.invoke(datadogContext, span);
                if (serialized == null) {
                    continue;
                }
                byte[] bytes = serialized.getBytes(StandardCharsets.UTF_8);
                // Writes hold the writer's lock, so concurrent writers never interleave their bytes.
                synchronized (this) {
                    eventBatchWriter.write(new RawBatchEvent(bytes, new byte[0]), null, EventType.DEFAULT);
                }
            } catch (Throwable e) {
                internalLogger.log(
                        InternalLogger.Level.ERROR,
                        Arrays.asList(InternalLogger.Target.USER, InternalLogger.Target.TELEMETRY),
                        () -> String.format(Locale.US, "Error serializing %s model", span == null ? "null" : span.getClass().getSimpleName()),
                        e,
                        false,
                        null);
            }
        }
    }
}
