package app.provisioning3;

import app.ui10.w4_2;

/**
 * Order fixes the ordinals used by AccountErrorMapping.
 */
public enum AccountError {
   DUPLICATE_ACCOUNT,
   DEACTIVATED_ACCOUNT,
   SIGN_OUT_FROM_ALL_DEVICES;

   private static final wA.a_2 $ENTRIES = w4_2.c(values());

   AccountError() {}
}
