/*
 * Declares a resource loader class with no members or state.
 */
package resources

class ResourceLoader
