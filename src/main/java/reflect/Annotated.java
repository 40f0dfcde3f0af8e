/*
 * Contract for declarations that can report the list of their annotations.
 */
package reflect;

import java.util.List;

public interface Annotated {

    List getAnnotations();
}
