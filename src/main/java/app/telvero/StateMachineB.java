/*
 * Continuation that resumes ApplianceCapabilitiesClient.fetchNavigation after it suspends. Its
 * fields keep the response, client, retry counter and the string values the call needs across
 * suspension points.
 */
package app.telvero;

import app.auth.network.AuthApiClient;

import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import adapters.ResultBox;



public final class StateMachineB extends ContinuationImpl {
   public int hash;
   public String label;
   public int retries;
   public HttpResponse items;
   public int suspendMarker;
   public int index;
   public String mode;
   public Object result;
   public AuthApiClient client;
   public final ApplianceCapabilitiesClient machine;
   public String urlPlain;
   public String planId;
   public ApplianceCapabilitiesClient owner;
   public String category;
   public Object snapshot;
   public String detail;

   public StateMachineB(ApplianceCapabilitiesClient client, ContinuationImpl completion) {
      super(completion);
      this.machine = client;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // The resume value is stored first; the sign bit then marks this re-entry as a resumption.
      this.suspendMarker |= Integer.MIN_VALUE;
      outcome = this.machine.fetchNavigation(null, null, null, null, null, this);
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         // Only a finished value is wrapped in ResultBox.success; the suspension marker passes
         // through untouched.
         return ResultBox.success(outcome);
      }
   }
}
