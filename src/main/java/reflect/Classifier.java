/*
 * Adds descriptor and internal names and a matches test to three other contracts.
 */
package reflect;

public interface Classifier extends Flagged, Annotated, Tagged {

    String getDescriptorName();

    @Override
    int hashCode();

    String getInternalName();

    boolean matches(Object obj);
}
