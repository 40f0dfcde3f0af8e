/*
 * Seven process states, declared in the order Idle, Started, Processing,
 * ProcessingAdditionalSteps, CompletedWithSuccess, Cancelled, Failed, with a private entries list
 * built by TextHelpers.
 */
package app.task2;

import kotlin.enums.EnumEntries;
import app.ui10.TextHelpers;

public enum ProcessState {
   Idle,
   Started,
   Processing,
   ProcessingAdditionalSteps,
   CompletedWithSuccess,
   Cancelled,
   Failed;

   private static final EnumEntries ENTRIES = TextHelpers.createEnumEntries(
               new ProcessState[]{Idle, Started, Processing, ProcessingAdditionalSteps, CompletedWithSuccess, Cancelled, Failed}
            );

   private ProcessState() {
   }
}
