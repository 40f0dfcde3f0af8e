/*
 * Defers a call to ApplianceMapper2.toSequence with the stored key until invoke runs. Every kind
 * value, including values outside 0 to 13, reaches that same call, so kind never changes the
 * result.
 */
package app.ui.actions;

import kotlin.jvm.functions.Function0;

import app.ui11.ApplianceMapper2;

public final class StringCallTask implements Function0 {
   public final int kind;
   /**
    * Passed unchanged on each invoke. Nothing is cached, so repeated invokes repeat the toSequence
    * call.
    */
   public final String key;

   /**
    * Takes key before kind and does no range check, since any kind is accepted by the default
    * branch.
    */
   public StringCallTask(String key, int kind) {
      super();
      this.kind = kind;
      this.key = key;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            return ApplianceMapper2.toSequence(this.key);
         case 1:
            return ApplianceMapper2.toSequence(this.key);
         case 2:
            return ApplianceMapper2.toSequence(this.key);
         case 3:
            return ApplianceMapper2.toSequence(this.key);
         case 4:
            return ApplianceMapper2.toSequence(this.key);
         case 5:
            return ApplianceMapper2.toSequence(this.key);
         case 6:
            return ApplianceMapper2.toSequence(this.key);
         case 7:
            return ApplianceMapper2.toSequence(this.key);
         case 8:
            return ApplianceMapper2.toSequence(this.key);
         case 9:
            return ApplianceMapper2.toSequence(this.key);
         case 10:
            return ApplianceMapper2.toSequence(this.key);
         case 11:
            return ApplianceMapper2.toSequence(this.key);
         case 12:
            return ApplianceMapper2.toSequence(this.key);
         case 13:
            return ApplianceMapper2.toSequence(this.key);
         default:
            return ApplianceMapper2.toSequence(this.key);
      }
   }
}
