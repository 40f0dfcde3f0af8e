/*
 * Empty holder that AddressField exposes as its Companion field; it declares no members.
 */
package app.address;

public final class AddressSerializers {
}
