package app.connectivity;

import app.connectivity2.DatadogLogger;
import app.screens2.HomeScreenKt;
import app.ui10.AnalyticsParamsKt;

/**
 * Coroutine body that logs how many bytes came in and from which source; created with arity 3 for
 * the (bytes, source, completion) call.
 */
public final class ReceivedBytesSuspend extends vA.i_2 implements DA.o_2 {
  // Fields
  public long bytes;
  public long source;
  public final ByteArrayDownloader owner;

  // Constructor
  public ReceivedBytesSuspend(ByteArrayDownloader owner, tA.c_2 completion) {
    super(3, completion);
    this.owner = owner;
  }

  @Override
  public final Object g(Object p1, Object p2, Object p3) {
    // The two numeric arguments are boxed, so any Number subtype is accepted and widened to long.
    long bytes = ((Number) p1).longValue();
    long source = ((Number) p2).longValue();
    tA.c_2 completion = (tA.c_2) p3;
    // A fresh instance carries the arguments, so this object's own fields are never changed by a
    // call.
    ReceivedBytesSuspend result = new ReceivedBytesSuspend(this.owner, completion);
    result.bytes = bytes;
    result.source = source;
    pA.C_2 unit = pA.C_2.a;
    result.s(unit);
    return unit;
  }

  @Override
  public final Object s(Object result) {
    uA.a_2 coroutineSn = uA.a_2.COROUTINE_SUSPENDED;
    // Rethrows a failure passed in as the resume value before any logging happens.
    HomeScreenKt.throwIfFailed(result);

    long bytes = this.bytes;
    long source = this.source;

    // The logger is read lazily from the owner's holder on every run, not cached here.
    DatadogLogger datadog = (DatadogLogger) ((pA.h_2) this.owner.clientHolder).getValue();
    String message = "Received " + bytes + " bytes from " + source;
    AnalyticsParamsKt.logToConsole(datadog, message);

    return pA.C_2.a;
  }
}
