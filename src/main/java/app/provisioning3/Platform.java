package app.provisioning3;

import app.ui10.w4_2;

/**
 * NOTSET marks an unknown platform.
 */
public enum Platform {
   NOTSET,
   IOS,
   ANDROID;

   private static final wA.a_2 $ENTRIES = w4_2.c(values());

   Platform() {}
}
