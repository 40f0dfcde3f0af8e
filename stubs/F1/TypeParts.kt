// Adapter, not library code: an R8-merged name of a Compose library type that the code only casts a
// state value to (app.appliance14.StateSetterLambda kind 2); it declares nothing.
package F1

class j
