/*
 * Draws one body block of a Space screen as a composable lambda, with pageIndex choosing the
 * layout and content supplying its data. Each branch casts content with as? to the type it needs,
 * so an index paired with the wrong content draws nothing instead of failing. Layouts range from
 * single body texts, through the share-link column and the household deletion dialog, to
 * title-and-body columns. Any other index falls through to a plain message.
 */
package app.spaces.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.screens2.DeleteHouseholdDialog
import app.dialogs.DialogContent
import app.ui11.composeInline
import androidx.compose.ui.unit.dp
import app.ui10.IconView
import app.ui11.AppText
import app.ui.components.drawableResource
import app.ui.components.resourcePainter
import theme.AppTheme
import data.json.ModelJsonConverter
import deleteaccount.DeleteAccountContentState

class SpaceScreenContent(val content: ModelJsonConverter, val pageIndex: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Runs the chosen branch inside composeInline, passing on the composer and change flags.
        composeInline(composer, changed) { when (pageIndex) {
            0 -> {
                (content as? TitleContent)?.let {
                    // Uses the Material 3 Text, padded below and stretched to full width, unlike
                    // the MaterialText calls in case 2.
                    Text(
                        it.title,
                        modifier = Modifier.padding(bottom = AppTheme.spacing.xSmall()).fillMaxWidth(),
                        color = AppTheme.colors.text(),
                        style = AppTheme.typography.body()
                    )
                }
            }

            1 -> {
                (content as? DeleteAccountContentState)?.let {
                    // Merging descendant semantics lets accessibility services read the body as
                    // one node. The empty block adds no properties.
                    AppText(
                        modifier = Modifier.semantics(mergeDescendants = true) { },
                        text = it.bodyText,
                        style = AppTheme.typography.body(),
                        color = AppTheme.colors.text()
                    )
                }
            }

            // Index 2 needs ShareLinkContent and stacks an image, a heading, fixed copy, the link
            // and a note in one column.
            2 -> {
                (content as? ShareLinkContent)?.let {
                    Column {
                        // A 256 dp image from a drawable resource, centred within the column.
                        IconView(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            size = 256.dp,
                            painter = resourcePainter(drawableResource("failed_render"))
                        )
                        // The title and the explanatory copy are fixed strings. Only the link and
                        // the note come from content.
                        MaterialText(
                            "Share link",
                            color = AppTheme.colors.text(),
                            style = AppTheme.typography.title()
                        )
                        // Spacing shrinks down the column: large after the title, medium after the
                        // copy, small after the link.
                        Spacer(Modifier.height(AppTheme.spacing.large()))
                        MaterialText(
                            "Share this link with the people you want to invite. Anyone with this link can request to join your space. ",
                            color = AppTheme.colors.text(),
                            style = AppTheme.typography.bodySmall()
                        )
                        Spacer(Modifier.height(AppTheme.spacing.medium()))

                        // The link is the only text in this column that uses the secondary text
                        // colour.
                        MaterialText(
                            it.link,
                            color = AppTheme.colors.textSecondary(),
                            style = AppTheme.typography.bodySmall()
                        )
                        Spacer(Modifier.height(AppTheme.spacing.small()))

                        MaterialText(
                            it.note,
                            color = AppTheme.colors.text(),
                            style = AppTheme.typography.bodySmall()
                        )

                    }
                }
            }

            // Index 3 expects DialogContent and renders the household deletion dialog in place of
            // a text block.
            3 -> {
                (content as? DialogContent)?.let {
                    DeleteHouseholdDialog(content = it)
                }
            }

            4 -> {
                (content as? BodyContent)?.let {
                    Column(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The title uses the secondary colour and headline style, with xLarge
                        // spacing before the body text.
                        Text(
                            it.title,
                            modifier = Modifier.padding(bottom = AppTheme.spacing.xLarge()),
                            color = AppTheme.colors.textSecondary(),
                            style = AppTheme.typography.headline()
                        )
                        Text(
                            it.body,
                            color = AppTheme.colors.text(),
                            style = AppTheme.typography.body()
                        )
                    }
                }
            }

            // Same column layout as case 4, but only the title comes from content. The body
            // sentence is fixed.
            5 -> {

                (content as? DescriptionContent)?.let {
                    Column(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(
                            it.title,
                            modifier = Modifier.padding(bottom = AppTheme.spacing.xLarge()),
                            color = AppTheme.colors.textSecondary(),
                            style = AppTheme.typography.headline()
                        )
                        Text(
                            "Approving them will give them access to shared control of the appliances in this Space. You're in charge—decide who gets access and at what level.",
                            color = AppTheme.colors.text(),
                            style = AppTheme.typography.body()
                        )
                    }
                }
            }

            else -> {
                (content as? MessageContent)?.let {
                    // Reached for every index other than 0 to 5, negatives included.
                    Text(
                        it.message,
                        color = AppTheme.colors.text(),
                        style = AppTheme.typography.body()
                    )
                }

            }
        }
        }
    }
}
