/*
 * Adapts a one-argument callback: invoke ignores the value it receives, reads the SurveyOption
 * from the stored option and hands it to the stored callback, then returns Unit.
 */
package app.feedback3;

import app.survey.SurveyOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import survey.checkbox.MenuOptionKindD;

/**
 * Ignores the received boolean and passes the option's survey option to the callback.
 */
public final class BooleanCallback implements Function1 {
   public final int variant;
   public final Function1 callback;
   public final MenuOptionKindD option;

   public BooleanCallback(Function1 callback, MenuOptionKindD option, int variant) {
      this.variant = variant;
      this.callback = callback;
      this.option = option;
   }

   @Override
   public final Object invoke(Object checked) {
      int variant = this.variant;
      // Both branches run the same steps, so variant does not change the result;
      // option.getOption() is read at call time, not when the adapter is built.
      switch (variant) {
         case 0: {
            SurveyOption selected = this.option.getOption();
            callback.invoke(selected);
            return Unit.INSTANCE;
         }
         default: {
            SurveyOption selected = this.option.getOption();
            callback.invoke(selected);
            return Unit.INSTANCE;
         }
      }
   }
}
