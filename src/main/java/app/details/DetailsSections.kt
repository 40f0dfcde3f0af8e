package app.details

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/*
 * The header, body and footer of a details status (app.feed11's renderContentScreen, kind 11).
 * DetailsState carries no fields, and no file gives these sections' content: each shows its title
 * key (the placeholder form of the tree's screens that no file describes).
 */

/** The details' header: its title key. */
@Composable
fun DetailsHeader(state: DetailsState) {
    Text(text = "DetailsHeader")
}

/** The details' body: its title key. */
@Composable
fun DetailsBody(state: DetailsState) {
    Text(text = "DetailsBody")
}

/** The details' footer: its title key. */
@Composable
fun DetailsFooter(state: DetailsState) {
    Text(text = "DetailsFooter")
}
