package app.zallemex;

import services.AnalyticsLogger;
import app.support.Failure;
import app.support.ValueSupplier;

import app.screens2.t0_2;

/**
 * Handles a settings response and, for a failure only, logs an analytics view and shows an error.
 */
public final class CookingProgramErrorLogger extends vA.i_2 implements DA.n_2 {
   public Object response;
   public final String programName;
   public final String key;
   public final WelveViaViewModel owner;

   public CookingProgramErrorLogger(WelveViaViewModel owner, String programName, String key, tA.c_2 completion) {
      super(2, completion);
      this.owner = owner;
      this.programName = programName;
      this.key = key;
   }

   @Override
   public final Object s(Object result) {
      uA.a_2 suspended = uA.a_2.COROUTINE_SUSPENDED;
      t0_2.i(result);
      // Responses other than Failure fall through and complete with Unit without doing anything.
      if ((ValueSupplier)this.response instanceof Failure) {
         WelveViaViewModel owner = this.owner;
         AnalyticsLogger analyticsLogger = owner.analyticsLogger;
         rA.e_2 params = new rA.e_2();
         String key = this.key;
         // The program-name parameter is added only when the key is present, so a null key sends
         // an empty parameter map.
         if (key != null) {
            params.put("assisted_cooking_program_name", key);
         }

         rA.e_2 builtParams = params.b();
         analyticsLogger.logView("Cooking assistant suggested settings view has no program", this.programName, builtParams);
         owner.showError("");
      }

      return pA.C_2.a;
   }

   @Override
   public final tA.c_2 n(Object response, tA.c_2 completion) {
      // A new instance per response keeps each response from overwriting another's captured value.
      CookingProgramErrorLogger logger = new CookingProgramErrorLogger(this.owner, this.programName, this.key, completion);
      logger.response = response;
      return logger;
   }

   @Override
   public final Object invoke(Object responseArg, Object completionArg) {
      CookingProgramErrorLogger logger = (CookingProgramErrorLogger)this.n((ValueSupplier)responseArg, (tA.c_2)completionArg);
      pA.C_2 unit = pA.C_2.a;
      // The result of s is discarded; invoke always returns Unit.
      logger.s(unit);
      return unit;
   }
}
