/*
 * Annotation without elements and with default class retention, so reflection cannot see it at
 * runtime.
 */
package core.lazy;

public @interface MarkerAnnotation {
}
