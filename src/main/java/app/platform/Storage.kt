/*
 * An empty class, taken by PreferenceStore's constructor, that declares no members.
 */
package app.platform

class Storage
