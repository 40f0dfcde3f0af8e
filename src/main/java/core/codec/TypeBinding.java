/*
 * Runtime-visible annotation naming a converter class, where with defaults to the Converter
 * interface itself.
 */
package core.codec;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TypeBinding {
    Class with() default Converter.class;
}
