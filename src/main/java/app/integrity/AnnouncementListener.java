package app.integrity;

/**
 * The listener for the announcements of appliances on the AllJoyn bus that AllJoynEnrollmentState
 * keeps. Nothing in the program registers, builds or calls it yet, so it holds no members.
 */
public class AnnouncementListener {
    public AnnouncementListener() {
    }
}
