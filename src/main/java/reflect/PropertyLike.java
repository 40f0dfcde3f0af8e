/*
 * Invocable declaration whose field type is described by a TypeOwner.
 */
package reflect;

public interface PropertyLike extends Invocable {

    TypeOwner getFieldType();
}
