/*
 * ActionRow carrying the exception behind a failure. Equality, hash and text all come from that
 * exception. It must be non-null, because equals and hashCode call its methods.
 */
package app.result;

import app.screens2.ActionRow;

public final class UnknownErrorState extends ActionRow {
      public final Exception throwable;
   
      public UnknownErrorState(Exception throwable) {
         this.throwable = throwable;
      }
   
      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof UnknownErrorState)) {
            return false;
         } else {
            UnknownErrorState otherState = (UnknownErrorState)other;
            // Exception inherits identity equality, so two states match only when they hold the
            // same exception object, unless its type overrides equals.
            return this.throwable.equals(otherState.throwable);
         }
      }
   
      @Override
      public int hashCode() {
         return this.throwable.hashCode();
      }
   
      @Override
      public String toString() {
         return "UnknownError(throwable=" + this.throwable + ")";
      }
   }
