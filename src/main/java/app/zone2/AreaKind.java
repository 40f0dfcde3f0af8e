/*
 * Lists the room kinds a user can pick, each paired with the text key for its displayed title.
 * Declaration order fixes each constant's ordinal, so values() and the entries list follow that
 * order. The Companion field holds an empty, stateless object.
 */
package app.zone2;

import app.api.Keys;
import app.api.TextKey;
import app.ui10.TextHelpers;

import kotlin.enums.EnumEntries;

public enum AreaKind {
    Kitchen(Keys.keyOf("Remote_RoomList_Kitchen")),
    DiningRoom(Keys.keyOf("Remote_RoomList_DiningRoom")),
    Hall(Keys.keyOf("Remote_RoomList_Hall")),
    LivingRoom(Keys.keyOf("Remote_RoomList_LivingRoom")),
    Bedroom(Keys.keyOf("Remote_RoomList_Bedroom")),
    TVRoom(Keys.keyOf("Remote_RoomList_TVRoom")),
    Bathroom(Keys.keyOf("Remote_RoomList_Bathroom")),
    ChildrenRoom(Keys.keyOf("Remote_RoomList_ChildrenRoom")),
    Office(Keys.keyOf("Remote_RoomList_Office")),
    Storage(Keys.keyOf("Remote_RoomList_Storage")),
    Other(Keys.keyOf("Remote_RoomList_Other"));

    /**
     * Built once from values() and kept in declaration order.
     */
    private static final EnumEntries $ENTRIES = TextHelpers.enumEntries(values());
    public static final RoomListCompanion Companion = new RoomListCompanion();
    /**
     * Key used to look up the displayed room name, fixed for each constant.
     */
    private final TextKey title;

    AreaKind(TextKey textKey) {
        this.title = textKey;
    }

    public final TextKey getTitle() {
        return this.title;
    }
}
