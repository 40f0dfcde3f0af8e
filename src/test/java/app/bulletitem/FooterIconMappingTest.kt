/*
 * FooterIconMapping.iconsFor looks up a remote's name together with an optional binding number.
 * Without a binding it gives the remote's footer icon; with one it gives the bullet icon or icon
 * pair bound to that number. A combination that is not listed gives null.
 */
package app.bulletitem

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FooterIconMappingTest {

    @Test
    fun givesTheFooterIconWithoutABindingAndTheBoundBulletIconWithOne() {
        val remote = "(Remote)TFT_TD_CAPACITIVESENSOR"

        // With no binding, this remote's footer icon comes back; bindings 2 and 3 give bullet
        // icons that keep their binding number.
        assertEquals(FooterItemIcon("iconRemoteStart"), FooterIconMapping.iconsFor(remote, null))
        assertEquals(SingleBulletItemIcon(2, "iconWifiMax"), FooterIconMapping.iconsFor(remote, 2))
        assertEquals(SingleBulletItemIcon(3, "iconPlayPause"), FooterIconMapping.iconsFor(remote, 3))
        // Binding 4 is not listed for this remote.
        assertNull(FooterIconMapping.iconsFor(remote, 4))
    }

    @Test
    fun answersBindingTwoOfADryingModeRemoteWithItsBottomIconPair() {
        val remote = "(Remote)Ruby_EU_WD_TrockengradMode"

        // Binding 2 of this drying-mode remote gives a pair of bottom icons instead of a single
        // icon.
        assertEquals(MultipleBulletItemBottomIcons(listOf("iconDryTimedAlt", "iconDry")), FooterIconMapping.iconsFor(remote, 2))
        assertEquals(FooterItemIcon("iconPhone"), FooterIconMapping.iconsFor(remote, null))
        assertNull(FooterIconMapping.iconsFor(remote, 3))
    }

    @Test
    fun hasNoFooterForRemotesWhoseListsHoldOnlyBulletIcons() {
        // This remote lists only bullet icons, so the footer lookup gives null while binding 3
        // still resolves.
        assertNull(FooterIconMapping.iconsFor("(Remote)WD_LATAM_Roseli_AppControl", null))
        assertEquals(SingleBulletItemIcon(3, "iconPlayPause"), FooterIconMapping.iconsFor("(Remote)WD_LATAM_Roseli_AppControl", 3))
        // Phone-only remotes resolve only the footer lookup.
        assertEquals(FooterItemIcon("iconPhone"), FooterIconMapping.iconsFor("(Remote)PONE_EU_TD_DelaystartRefresh_LittleOwl", null))
        // This remote has a footer icon but no bullet icon for binding 2.
        assertNull(FooterIconMapping.iconsFor("(Remote)PONE_EU_TD_DelaystartRefresh_LittleOwl", 2))
    }

    @Test
    fun knowsNoIconForAnUnlistedRemote() {
        // An unlisted remote gives null for the footer and for any binding.
        assertNull(FooterIconMapping.iconsFor("(Remote)Unknown_Appliance", null))
        assertNull(FooterIconMapping.iconsFor("(Remote)Unknown_Appliance", 2))
    }
}
