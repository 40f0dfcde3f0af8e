package app.ui11

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import app.home.product.SmallProduct

/** The address of the product's image: its image token. */
val SmallProduct.imageUrl: String?
    get() = sanityImageToken

/** An item that calls [onClick] when tapped. */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
