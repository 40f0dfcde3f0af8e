/*
 * Declares an empty class; despite the name, it stores and holds no data.
 */
package app.connectivity2

class InMemoryStore
