/*
 * Builds the help text for one feed card, choosing the text by the index given at construction.
 * Each call to invoke looks up localized strings by key through ResourceStrings and Keys.keyOf and
 * assembles them in a StringBuilder. Most branches append an intro line first and then pass the
 * builder, with an array of step lines, to owner.getBullets, so the intro always comes before the
 * steps. Branches 2, 6 and 7 have no intro. Every branch returns a non-null String, even though
 * the declared type allows null.
 */
package app.feed.help

import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings

/**
 * Acts as a function from LabelResolver to text, so an instance can be passed wherever such a
 * lambda is expected; owner supplies getBullets and index picks the text.
 */
internal class FeedHelpTexts(private val owner: NotificationSources, private val index: Int) : (LabelResolver) -> String? {
  override fun invoke(labelResolver: LabelResolver): String? {
    // Indexes 0 through 7 each have their own text; any other value, negative ones included, falls
    // to the else branch and gets the general maintenance text.
    return when (index) {
      0 -> buildString {
        append(ResourceStrings.getString(Keys.keyOf("Feed_Dish_HowtoAddSalt_Body")))
        owner.getBullets(
          this,
          arrayOf(
            ResourceStrings.getString(Keys.keyOf("Feed_Dish_HowtoAddSalt_1")),
            ResourceStrings.getString(Keys.keyOf("Feed_Dish_HowtoAddSalt_2")),
            ResourceStrings.getString(Keys.keyOf("Feed_Dish_HowtoAddSalt_3"))
          )
        )
      }

      1 -> buildString {
        append(ResourceStrings.getString(Keys.keyOf("CleanSteamFilter_Intro")))
        owner.getBullets(
          this,
          arrayOf(
            ResourceStrings.getString(Keys.keyOf("CleanSteam_1")),
            ResourceStrings.getString(Keys.keyOf("CleanSteam_2")),
            ResourceStrings.getString(Keys.keyOf("CleanSteam_3")),
            ResourceStrings.getString(Keys.keyOf("CleanSteam_4"))
          )
        )
      }

      // Unlike the other branches, this text starts directly with the bullet steps and adds a
      // closing paragraph after them.
      2 -> buildString {
        owner.getBullets(
          this,
          arrayOf(
            ResourceStrings.getString(Keys.keyOf("CleanDoorSeal_Objects")),
            ResourceStrings.getString(Keys.keyOf("CleanDoorSeal_Wipe")),
            ResourceStrings.getString(Keys.keyOf("CleanDoorSeal_Dry"))
          )
        )
        // The literal {FOOTER} marker sits between the bullet steps and the prevention text; it is
        // appended as is, not looked up as a resource key.
        append("{FOOTER}")
        append(ResourceStrings.getString(Keys.keyOf("CleanDoorSeal_Prevent")))
      }

      3 -> buildString {
        append(ResourceStrings.getString(Keys.keyOf("Feed_CleanDrum_Howto_Intro")))
        owner.getBullets(
          this,
          arrayOf(
            ResourceStrings.getString(Keys.keyOf("Feed_CleanDrum_Howto_Step1")),
            ResourceStrings.getString(Keys.keyOf("Feed_CleanDrum_Howto_Step2")),
            ResourceStrings.getString(Keys.keyOf("Feed_CleanDrum_Howto_Step3"))
          )
        )
      }

      4 -> buildString {
        append(ResourceStrings.getString(Keys.keyOf("Feed_CleanDetergent_Intro")))
        // Five steps, with the salt line placed second, between step 1 and step 2.
        owner.getBullets(
          this,
          arrayOf(
            ResourceStrings.getString(Keys.keyOf("Feed_CleanDetergent_1")),
            ResourceStrings.getString(Keys.keyOf("Feed_CleanDetergent_Salt")),
            ResourceStrings.getString(Keys.keyOf("Feed_CleanDetergent_2")),
            ResourceStrings.getString(Keys.keyOf("Feed_CleanDetergent_3")),
            ResourceStrings.getString(Keys.keyOf("Feed_CleanDetergent_4"))
          )
        )
      }

      5 -> buildString {
        append(ResourceStrings.getString(Keys.keyOf("Feed_Descale_Body_Long")))
        // Reuses the first drum-cleaning step key from index 3, so changing that string changes
        // both texts.
        owner.getBullets(
          this,
          arrayOf(
            ResourceStrings.getString(Keys.keyOf("Feed_CleanDrum_Howto_Step1")),
            ResourceStrings.getString(Keys.keyOf("Feed_Descale_Step2"))
          )
        )
      }

      6 -> buildString {
        owner.getBullets(
          this,
          arrayOf(
            ResourceStrings.getString(Keys.keyOf("Feed_CleanLint_1")),
            ResourceStrings.getString(Keys.keyOf("Feed_CleanLint_2")),
            ResourceStrings.getString(Keys.keyOf("Feed_CleanLint_3")),
            ResourceStrings.getString(Keys.keyOf("Feed_CleanLint_4")),
            ResourceStrings.getString(Keys.keyOf("Feed_CleanLint_5"))
          )
        )
      }

      7 -> buildString {
        owner.getBullets(
          this,
          arrayOf(
            ResourceStrings.getString(Keys.keyOf("Feed_RinseAid_Body_1")),
            ResourceStrings.getString(Keys.keyOf("Feed_RinseAid_Body_2")),
            ResourceStrings.getString(Keys.keyOf("Feed_RinseAid_Body_3")),
            ResourceStrings.getString(Keys.keyOf("Feed_RinseAid_Body_4"))
          )
        )
      }

      else -> buildString {
        append(ResourceStrings.getString(Keys.keyOf("Feed_Dish_Maintenance_Intro")))
        owner.getBullets(
          this,
          arrayOf(
            ResourceStrings.getString(Keys.keyOf("Feed_Dish_Maintenance_1")),
            ResourceStrings.getString(Keys.keyOf("Feed_Dish_Maintenance_2")),
            ResourceStrings.getString(Keys.keyOf("Feed_Dish_Maintenance_3")),
            ResourceStrings.getString(Keys.keyOf("Feed_Dish_Maintenance_4"))
          )
        )
      }
    }
  }
}
