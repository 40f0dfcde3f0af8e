package reflect;

import app.ui10.w4_2;
import wA.a_2;

/**
 * Built once from values(), so the order follows the declaration order.
 */
public enum ParameterKind {
    INSTANCE,
    EXTENSION_RECEIVER,
    VALUE;

    private static final a_2 entries = w4_2.c(values());
}
