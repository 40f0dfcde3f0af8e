/*
 * Continuation that resumes ApplianceCapabilitiesClient.submitLoveSurvey after it suspends,
 * keeping the response, client and strings in its fields.
 */
package app.telvero;

import app.auth.network.AuthApiClient;

import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class StateMachineD extends ContinuationImpl {
   public int phase;
   public String format;
   public HttpResponse scope;
   public final ApplianceCapabilitiesClient owner;
   public String appId;
   public AuthApiClient category;
   public Object result;
   public Object imageUrl;
   public ApplianceCapabilitiesClient client;

   public StateMachineD(ApplianceCapabilitiesClient owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // The sign bit marks a resumption. Unlike the wrapping continuations, whatever
      // submitLoveSurvey returns is passed up unwrapped.
      this.phase |= Integer.MIN_VALUE;
      return this.owner.submitLoveSurvey(null, null, null, this);
   }
}
