/*
 * Contract for types that expose a display string through getLabel().
 */
package app.laundry;

public interface Labeled {
   String getLabel();
}
