package googlelink

/**
 * The scope of the Google account link route, seen only as a type (a cast in
 * app.compose3.ComposeLambdaDispatcher kind 15); it declares nothing of its own.
 */
interface GoogleLinkScope
