/*
 * Declares an empty class; its instances are equal only to themselves.
 */
package app.common

class ItemKey
