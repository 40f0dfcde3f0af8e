/*
 * Continuation that resumes ApplianceCapabilitiesClient.fetchCapabilities after it suspends. Its
 * fields keep the call's intermediate values, such as the HTTP response, retry count and strings,
 * across suspension points.
 */
package app.telvero;

import app.auth.network.AuthApiClient;

import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import adapters.ResultBox;



public final class StateMachineA extends ContinuationImpl {
   public int phase;
   public String target;
   public HttpResponse flow;
   public int retries;
   public int suspendMarker;
   public final ApplianceCapabilitiesClient machine;
   public int index;
   public ApplianceCapabilitiesClient owner;
   public String tag;
   public AuthApiClient scope;
   public String name;
   public String label;
   public Object input;
   public Object value;

   public StateMachineA(ApplianceCapabilitiesClient client, ContinuationImpl completion) {
      super(completion);
      this.machine = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.input = result;
      // The sign bit on suspendMarker tells the re-entered call that it is resuming rather than
      // starting fresh.
      this.suspendMarker |= Integer.MIN_VALUE;
      result = this.machine.fetchCapabilities(null, null, this);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      } else {
         // A completed value is wrapped with ResultBox.success, while the suspension marker is
         // returned unwrapped so the caller keeps waiting.
         return ResultBox.success(result);
      }
   }
}
