/*
 * An empty class that holds no fields, state or methods.
 */
package viewdata

class NoticeBanner
