/*
 * Continuation that resumes OvenCameraSnapshotFetcher.fetchLatestImage after it suspends. Its
 * fields keep the HTTP response, client, retry count and strings across suspension points.
 */
package app.telvero;

import app.auth.network.AuthApiClient;

import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import adapters.ResultBox;



public final class StateMachineH extends ContinuationImpl {
   public final OvenCameraSnapshotFetcher machine;
   public HttpResponse httpResponse;
   public AuthApiClient client;
   public int phase;
   public String appId;
   public int index;
   public Object result;
   public int retries;
   public String state;
   public int suspendMarker;
   public Object input;
   public String param;

   public StateMachineH(OvenCameraSnapshotFetcher fetcher, ContinuationImpl completion) {
      super(completion);
      this.machine = fetcher;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.input = outcome;
      // The sign bit on suspendMarker tells fetchLatestImage it is resuming with the value just
      // stored in input.
      this.suspendMarker |= Integer.MIN_VALUE;
      outcome = this.machine.fetchLatestImage(null, null, this);
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         // A finished image result is wrapped in ResultBox.success; a suspension marker is
         // returned bare.
         return ResultBox.success(outcome);
      }
   }
}
