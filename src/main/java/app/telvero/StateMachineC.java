/*
 * Continuation that resumes ApplianceCapabilitiesClient.getRecentlyUsedDishes after it suspends.
 * Its fields keep the HTTP response, the client, retry state and string values between suspension
 * points.
 */
package app.telvero;

import app.auth.network.AuthApiClient;

import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import adapters.ResultBox;



public final class StateMachineC extends ContinuationImpl {
   public int phase;
   public String target;
   public HttpResponse flow;
   public int retries;
   public int suspendMarker;
   public final ApplianceCapabilitiesClient machine;
   public int index;
   public ApplianceCapabilitiesClient owner;
   public String aliasFormatting;
   public AuthApiClient scope;
   public String imageBytes;
   public String selectedAlias;
   public Object input;
   public Object value;

   public StateMachineC(ApplianceCapabilitiesClient client, ContinuationImpl completion) {
      super(completion);
      this.machine = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.input = result;
      // Setting the sign bit tells getRecentlyUsedDishes that it is being re-entered with a stored
      // result.
      this.suspendMarker |= Integer.MIN_VALUE;
      result = this.machine.getRecentlyUsedDishes(null, null, this);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      } else {
         // A completed value is wrapped with ResultBox.success; a suspension marker is handed back
         // unchanged.
         return ResultBox.success(result);
      }
   }
}
