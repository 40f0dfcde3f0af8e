/*
 * Element-less annotation kept in class files and visible to reflection at runtime.
 */
package core.lazy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RetainedAtRuntime {
}
