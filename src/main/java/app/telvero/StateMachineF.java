/*
 * Continuation that resumes ApplianceDisconnect.disconnect after it suspends. Its fields keep the
 * request entity, clients, retry count and payload between suspension points.
 */
package app.telvero;

import app.auth.network.AuthApiClient;

import app.provisioning.entity.InstructionsRequestEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineF extends ContinuationImpl {
   public String targetPath;
   public String appId;
   public int phase;
   public AuthApiClient options;
   public final ApplianceDisconnect machine;
   public String fileName;
   public InstructionsRequestEntity loader;
   public int retries;
   public Object payloadBytes;
   public Object input;
   public AuthApiClient client;

   public StateMachineF(ApplianceDisconnect disconnect, ContinuationImpl completion) {
      super(completion);
      this.machine = disconnect;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.input = result;
      // The sign bit marks a resumption, and the result of disconnect is returned as is, without
      // wrapping.
      this.phase |= Integer.MIN_VALUE;
      return this.machine.disconnect(null, null, this);
   }
}
