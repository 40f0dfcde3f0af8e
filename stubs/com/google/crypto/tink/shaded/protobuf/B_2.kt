// Stand-in, not library code: a marker type of Tink's shaded protobuf under the name the app's
// merged callback class (checkout.model.JsonModelMapper) gives it. No caller uses a member of it.
package com.google.crypto.tink.shaded.protobuf

interface B_2
