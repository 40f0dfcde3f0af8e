// Stand-in, not library code: the R class of play-services-basement (com.google.android.gms.common.R),
// which an Android build generates for the library's resources and this build does not (it makes the
// R classes of the app's own packages only). The Firebase and Play services code reads one id from
// it: common_google_play_services_unknown_issue, whose package tells FirebaseOptions.fromResource
// (StringResourceValueReader) where the Firebase config values are. The id is the app's own string
// of that name (res/values/signin.xml), looked up by name, so the config values are the app's.
package com.google.android.gms.common;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int common_google_play_services_unknown_issue = id("common_google_play_services_unknown_issue");
    }

    private static int id(String name) {
        android.content.Context context = com.ixretra.oneapp.android.OneApp.appContext();
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
