// Stand-in, not library code: a marker type of Tink's shaded protobuf under the name the app's
// merged serializer (app.checkout.models.ModelJsonSerializer) gives it. No caller uses a member of it.
package com.google.crypto.tink.shaded.protobuf

interface CommandSource
