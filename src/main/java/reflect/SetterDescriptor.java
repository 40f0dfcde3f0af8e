package reflect;

import DA.k_2;

/**
 * TypeOwner narrowed by DA.k_2 for setter use.
 */
public interface SetterDescriptor extends TypeOwner, k_2 {
}
