/*
 * Describes a type by its annotations, bounds, upper-bound marker and simplicity flag.
 */
package reflect;

import java.util.List;

public interface ClassifierType extends Annotated {

    Tagged getUpperBoundMarker();

    List getBounds();

    boolean isSimple();
}
