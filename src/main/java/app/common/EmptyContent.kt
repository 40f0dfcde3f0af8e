/*
 * Declares a memberless object whose single shared instance carries no data.
 */
package app.common

object EmptyContent
