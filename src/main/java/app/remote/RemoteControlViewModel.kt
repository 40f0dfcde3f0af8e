/*
 * Declares RemoteControlViewModel, a class with no members or supertype.
 */
package app.remote

class RemoteControlViewModel
