/*
 * Empty final class with no fields or methods.
 */
package app.result;

public final class Placeholder {
   }
