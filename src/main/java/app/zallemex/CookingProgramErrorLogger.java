/*
 * Runs as a two-argument suspend lambda over a response. When the response is a Failure it logs an
 * analytics view for the cooking program and asks the view model to show an error; otherwise it
 * does nothing. invoke builds a fresh copy through create and runs its body at once, returning
 * Unit.
 */
package app.zallemex;

import services.AnalyticsLogger;
import app.support.Failure;
import app.support.ValueSupplier;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.collections.builders.MapBuilder;

public final class CookingProgramErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object response;
   public final String programName;
   public final String key;
   public final WelveViaViewModel owner;

   public CookingProgramErrorLogger(WelveViaViewModel owner, String programName, String key, Continuation completion) {
      super(2, completion);
      this.owner = owner;
      this.programName = programName;
      this.key = key;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows the exception if the resumed result is a failure, before any logging takes place.
      ResultKt.throwOnFailure(result);
      if ((ValueSupplier)this.response instanceof Failure) {
         WelveViaViewModel owner = this.owner;
         AnalyticsLogger analyticsLogger = owner.analyticsLogger;
         MapBuilder params = new MapBuilder();
         String key = this.key;
         // The program-name parameter is added only when key is non-null, so a null key logs an
         // empty parameter map.
         if (key != null) {
            params.put("assisted_cooking_program_name", key);
         }

         java.util.Map builtParams = params.build();
         analyticsLogger.logView("Cooking assistant suggested settings view has no program", this.programName, builtParams);
         owner.showError("");
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object response, Continuation completion) {
      CookingProgramErrorLogger logger = new CookingProgramErrorLogger(this.owner, this.programName, this.key, completion);
      logger.response = response;
      return logger;
   }

   @Override
   public final Object invoke(Object responseArg, Object completionArg) {
      // create copies owner, programName and key and sets the response on the copy, so this
      // instance itself is never changed by a call.
      CookingProgramErrorLogger logger = (CookingProgramErrorLogger)this.create((ValueSupplier)responseArg, (Continuation)completionArg);
      Unit unit = Unit.INSTANCE;
      logger.invokeSuspend(unit);
      return unit;
   }
}
