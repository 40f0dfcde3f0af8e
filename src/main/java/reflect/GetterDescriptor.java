package reflect;

import DA.a_2;

/**
 * TypeOwner narrowed by DA.a_2 for getter use.
 */
public interface GetterDescriptor extends TypeOwner, a_2 {
}
