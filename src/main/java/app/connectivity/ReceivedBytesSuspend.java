/*
 * Logs each report of received bytes. invoke takes the byte count and the source number, copies
 * them into a new instance and runs invokeSuspend at once, which writes one line to the owner's
 * DatadogLogger.
 */
package app.connectivity;

import app.connectivity2.DatadogLogger;
import app.screens2.HomeScreenKt;
import app.ui10.AnalyticsParamsKt;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ReceivedBytesSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  // Fields
  public long bytes;
  public long source;
  public final ByteArrayDownloader owner;

  // Constructor
  public ReceivedBytesSuspend(ByteArrayDownloader owner, Continuation completion) {
    super(3, completion);
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    // Both values must be boxed numbers; any Number type works, because longValue converts it.
    long bytes = ((Number) p1).longValue();
    long source = ((Number) p2).longValue();
    Continuation completion = (Continuation) p3;
    // A fresh instance for each call leaves this lambda's own fields untouched between reports.
    ReceivedBytesSuspend result = new ReceivedBytesSuspend(this.owner, completion);
    result.bytes = bytes;
    result.source = source;
    Unit unit = Unit.INSTANCE;
    result.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSn = CoroutineSingletons.COROUTINE_SUSPENDED;
    HomeScreenKt.throwIfFailed(result);

    long bytes = this.bytes;
    long source = this.source;

    // The logger comes from the owner's lazy clientHolder, so the first report triggers its
    // creation.
    DatadogLogger datadog = (DatadogLogger) ((Lazy) this.owner.clientHolder).getValue();
    // With 512 bytes from source 3, this logs "Received 512 bytes from 3".
    String message = "Received " + bytes + " bytes from " + source;
    AnalyticsParamsKt.logToConsole(datadog, message);

    return Unit.INSTANCE;
  }
}
