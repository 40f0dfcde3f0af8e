/*
 * Holds ready-made Compose UI snippets as top-level values, each built by passing a lambda to
 * composablePreviewContent, which hands it back unchanged. That wrapper's parameter type makes
 * each lambda a composable, so its body can call Text, ListItem, AppText and other composables.
 * Nothing here runs at load time: a body executes only when a caller invokes the stored lambda
 * inside a composition, and theme values such as AppTheme.colors are read then. The JvmName
 * annotation names the generated JVM class ComposablePreviewContent instead of the default with a
 * Kt suffix.
 */
@file:JvmName("ComposablePreviewContent")
package app.ui7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.ButtonStyle as ButtonEmphasis
import listitem.ListItemBadge
import listitem.ListItemDescription
import app.listitem.ResourceIcon as ListItemIcon
import app.listitem.ItemTitle as ListItemTitle
import listitem.ListItemLeadingIcon as TintedListItemIcon
import app.screens2.textSamples
import theme.AppTheme
import theme.AppTheme.AppThemeDefaults
import app.ui10.ListItem
import app.ui11.AppText
import app.ui11.Button
import components.AppDivider as Divider

/**
 * The onSurface colour is looked up when this lambda is composed, not when the value is
 * initialised.
 */
val CardWithAction = composablePreviewContent {
    Text("Card with action", color = AppTheme.colors.onSurface)
}

val CardWithoutAction = composablePreviewContent {
    Text("Card with NO action", color = AppTheme.colors.onSurface)
}

val CardWithStartArrangement = composablePreviewContent {
    Text("Card with start arrangement", color = AppTheme.colors.onSurface)
}

val CustomBackgroundPreview = composablePreviewContent {
    // No colour is passed, so Text falls back to the material3 defaults for the current
    // composition.
    Text("Custom\nbackgroundColor: Cyan")
}

/**
 * This value and the seven after it have identical bodies, so each must be edited on its own to
 * make them differ.
 */
val ListItemPreview = composablePreviewContent {
    ListItem(title = ListItemTitle("List item of this section"))
}

val ListItemPreviewN = composablePreviewContent {
    ListItem(title = ListItemTitle("List item of this section"))
}

val ListItemPreviewX = composablePreviewContent {
    ListItem(title = ListItemTitle("List item of this section"))
}

val ListItemPreviewY = composablePreviewContent {
    ListItem(title = ListItemTitle("List item of this section"))
}

val ListItemPreviewZ = composablePreviewContent {
    ListItem(title = ListItemTitle("List item of this section"))
}

val ListItemPreviewP = composablePreviewContent {
    ListItem(title = ListItemTitle("List item of this section"))
}

val ListItemPreviewQ = composablePreviewContent {
    ListItem(title = ListItemTitle("List item of this section"))
}

val ListItemPreviewR = composablePreviewContent {
    ListItem(title = ListItemTitle("List item of this section"))
}

val ColumnLayoutPreview = composablePreviewContent {
    // An empty Box with no modifier has no child to size against, so it takes zero size.
    Box { }
}

val DividerPreview = composablePreviewContent {
    Divider()
}

val TitleDescriptionBadgePreview = composablePreviewContent {
    // Every slot of ListItem is filled here, and the long title, description and caption strings
    // push each text slot onto several lines. The integer arguments are passed through to the icon
    // types as they stand.
    ListItem(
        title = ListItemTitle("Title: Lorem ipsum dolor sit amet lorem ipsum dolor sit amet"),
        description = ListItemDescription("Description: Lorem ipsum dolor sit amet lorem ipsum dolor sit amet Lorem ipsum dolor sit amet lorem ipsum dolor sit amet Lorem ipsum dolor sit amet lorem ipsum dolor sit amet"),
        titleLine1 = "Caption: Lorem ipsum dolor sit amet lorem ipsum dolor sit amet",
        titleLine2 = "Info Info",
        badge = ListItemBadge("Badge"),
        icon = TintedListItemIcon(AppTheme.colors.onSurface, null, 2131165612),
        actionIcon = ListItemIcon(2131166032, null),
        trailingIcon = ListItemIcon(2131166032, null),
    )
}

/**
 * The text argument is positional after a named modifier, which compiles only while modifier is
 * AppText's first parameter; reordering AppText's parameters breaks this call and the three copies
 * below. Padding is set on start, end and bottom only, so the top edge gets none.
 */
val LoremParagraphPreview = composablePreviewContent {
    AppText(
        modifier = Modifier.padding(
            start = AppThemeDefaults.spacing.medium,
            end = AppThemeDefaults.spacing.medium,
            bottom = AppThemeDefaults.spacing.medium
        ),
        "Stirpe tenentem *tibi proxima* summo maculosae ferre baculumque imperat, tonitrus. At eripiat harundine Phrygum cernit Partheniumque duce summus marmoris grandine inluxisse tamen, hoc me hanc est aliudve **primum**. Nacta residens, Tatius si aevum [induit tepidique cognosse](http://www.cautus.net/), non et illa. Retenta iam profanae caelo ipse iussaque, conditaque alis in solebat latus. Supponere ille voce pedibusve, humum mihi ut maius hac?"
    )
}

val LoremParagraphPreviewW = composablePreviewContent {
    AppText(
        modifier = Modifier.padding(
            start = AppThemeDefaults.spacing.medium,
            end = AppThemeDefaults.spacing.medium,
            bottom = AppThemeDefaults.spacing.medium
        ),
        "Stirpe tenentem *tibi proxima* summo maculosae ferre baculumque imperat, tonitrus. At eripiat harundine Phrygum cernit Partheniumque duce summus marmoris grandine inluxisse tamen, hoc me hanc est aliudve **primum**. Nacta residens, Tatius si aevum [induit tepidique cognosse](http://www.cautus.net/), non et illa. Retenta iam profanae caelo ipse iussaque, conditaque alis in solebat latus. Supponere ille voce pedibusve, humum mihi ut maius hac?"
    )
}

val LoremParagraphPreviewX = composablePreviewContent {
    AppText(
        modifier = Modifier.padding(
            start = AppThemeDefaults.spacing.medium,
            end = AppThemeDefaults.spacing.medium,
            bottom = AppThemeDefaults.spacing.medium
        ),
        "Stirpe tenentem *tibi proxima* summo maculosae ferre baculumque imperat, tonitrus. At eripiat harundine Phrygum cernit Partheniumque duce summus marmoris grandine inluxisse tamen, hoc me hanc est aliudve **primum**. Nacta residens, Tatius si aevum [induit tepidique cognosse](http://www.cautus.net/), non et illa. Retenta iam profanae caelo ipse iussaque, conditaque alis in solebat latus. Supponere ille voce pedibusve, humum mihi ut maius hac?"
    )
}

val LoremParagraphPreviewY = composablePreviewContent {
    AppText(
        modifier = Modifier.padding(
            start = AppThemeDefaults.spacing.medium,
            end = AppThemeDefaults.spacing.medium,
            bottom = AppThemeDefaults.spacing.medium
        ),
        "Stirpe tenentem *tibi proxima* summo maculosae ferre baculumque imperat, tonitrus. At eripiat harundine Phrygum cernit Partheniumque duce summus marmoris grandine inluxisse tamen, hoc me hanc est aliudve **primum**. Nacta residens, Tatius si aevum [induit tepidique cognosse](http://www.cautus.net/), non et illa. Retenta iam profanae caelo ipse iussaque, conditaque alis in solebat latus. Supponere ille voce pedibusve, humum mihi ut maius hac?"
    )
}

val CustomBackgroundCyanPreview = composablePreviewContent {
    Text("Custom\nbackgroundColor: Cyan")
}

val SliderValuePreview = composablePreviewContent {
    Text("Slider Value")
}

/**
 * Like its neighbours, this shows only a label string; no slider is composed here.
 */
val SliderMinValuePreview = composablePreviewContent {
    Text("Min Value")
}

val SliderMaxValuePreview = composablePreviewContent {
    Text("Max Value")
}

val SliderStepsPreview = composablePreviewContent {
    Text("Steps: if 0 - continuous slide, otherwise divides slider into (step + 1) parts")
}

val SliderSuffixPreview = composablePreviewContent {
    Text("Suffix for label")
}

val MarkdownRecipePreview = composablePreviewContent {
    // spacedBy puts 32.dp between adjacent children only, not before the first or after the last,
    // and CenterHorizontally centres each child unless it sets its own alignment.
    Column(
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // align(Alignment.Start) overrides the column's centring for this child alone. The string
        // ends with a lone asterisk that has no closing partner.
        AppText(
            modifier = Modifier.align(Alignment.Start),
            text = "This is **markdown bold** text, this is *bold from phrase* text, and this is a *",
            style = AppThemeDefaults.typography.titleLarge
        )
        // The numbered steps sit in one string with no line breaks, so any splitting into separate
        // lines has to come from AppText.
        AppText(
            style = AppThemeDefaults.typography.titleMedium,
            text = "<1.> Cook the Pasta: Boil the pasta in salted water according to the package instructions until al dente. Drain and set aside.<2.> Make the Garlic Butter Sauce: In a large pan, melt the butter over medium heat. Add the minced garlic and sauté for 1-2 minutes until fragrant and lightly golden.<3.> Combine Pasta and Sauce: Add the cooked pasta to the pan and toss well to coat it with the garlic butter. Season with salt and pepper to taste.<4.> Serve: Serve hot, garnished with fresh parsley and grated Parmesan cheese if desired."
        )
        // Unlike the block above, this one mixes single and double asterisk emphasis with an
        // inline link inside the step markers.
        AppText(
            style = AppThemeDefaults.typography.bodyMedium,
            text = "<A.> *Assemble the Salad:* Arrange alternating slices of tomato and mozzarella on a serving plate.<B.> **Add Basil:** Tuck fresh basil leaves between the tomato and mozzarella slices.<AB.> *Season:* Drizzle the olive oil over the salad and season with salt and pepper.<C.> *Finish and Serve:* For added sweetness, drizzle with balsamic glaze, or [learn how to make your own glaze here](https://recipes.example/balsamic-glaze-recipe/). Serve fresh!"
        )
        AppText(
            style = AppThemeDefaults.typography.bodyMedium,
            text = "<D.> *Rate this recipe:* If you like this recipe, tell us via [like](https://www.google.com/search?q=like) and  [subscribe](https://www.google.com/search?q=subscribe) to the channel"
        )
        // trimMargin strips everything up to and including each leading bar and drops the blank
        // first and last lines, giving "And this is a normal text\nNothing to worry".
        AppText(
            modifier = Modifier.align(Alignment.Start),
            style = AppThemeDefaults.typography.labelSmall,
            color = AppTheme.colors.secondary,
            text = """
                |And this is a normal text
                |Nothing to worry
            """.trimMargin()
        )
    }
}

val ButtonEmphasisPreview = composablePreviewContent {
    // onClick is an empty lambda, so tapping the button changes nothing.
    Button(
        title = "Test",
        emphasis = ButtonEmphasis.EMPHASIS,
        onClick = {},
    )
}

val CustomSurfacePreview = composablePreviewContent {
    // The first line has no bar and is kept as is, while trimMargin strips the indented bars and
    // drops the trailing blank line, giving four lines from "Custom" to "gradient: Cyan -
    // transparent".
    Text(
        """Custom
                |surface: White
                |background: Cyan
                |gradient: Cyan - transparent
            """.trimMargin()
    )
}

val CustomSizePreview = composablePreviewContent {
    Text("Custom(all=30.dp)")
}

val FallbackPreview = composablePreviewContent {
    // textSamples is called here as a composable, so it has to be declared @Composable for this to
    // compile.
    textSamples()
}

fun composablePreviewContent(content: @Composable () -> Unit) = content
