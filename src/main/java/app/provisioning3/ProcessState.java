package app.provisioning3;

import app.ui10.w4_2;

/**
 * NOTSET is the default; ProcessStateMapping gives it no case label.
 */
public enum ProcessState {
   NOTSET,
   FOREGROUND,
   BACKGROUND;

   private static final wA.a_2 $ENTRIES = w4_2.c(values());

   ProcessState() {}
}
