/*
 * Holds named int constants for strings, with no logic of its own. Callers use a name such as
 * LibraryStrings.update_title instead of the number. Every field is a static final int given by a
 * literal, so the compiler copies the value into each class that reads it, and an edit here only
 * takes effect there after a rebuild.
 */
package ads.sdk.core.res;

/**
 * Final, with only static fields and no methods; every value in the list is distinct, so no two
 * names share a number.
 */
public final class LibraryStrings {
    public static final int common_google_play_services_enable_button = 2131689553;
    public static final int common_google_play_services_enable_text = 2131689554;
    public static final int common_google_play_services_enable_title = 2131689555;
    public static final int common_google_play_services_install_button = 2131689556;
    public static final int common_google_play_services_install_text = 2131689557;
    public static final int common_google_play_services_install_title = 2131689558;
    public static final int common_google_play_services_notification_channel_name = 2131689559;
    public static final int common_google_play_services_notification_ticker = 2131689560;
    public static final int common_google_play_services_unknown_issue = 2131689561;
    public static final int common_google_play_services_unsupported_text = 2131689562;
    public static final int common_google_play_services_update_button = 2131689563;
    public static final int common_google_play_services_update_text = 2131689564;
    public static final int common_google_play_services_update_title = 2131689565;
    public static final int common_google_play_services_updating_text = 2131689566;
    public static final int common_google_play_services_wear_update_text = 2131689567;
    public static final int common_open_on_phone = 2131689568;
    public static final int common_signin_button_text = 2131689569;
    public static final int common_signin_button_text_long = 2131689570;
    public static final int fcm_fallback_notification_channel_label = 2131689650;
    public static final int status_bar_notification_info_overflow = 2131689814;
    /**
     * From here the values drop below the ones listed above, so the order of lines says nothing
     * about the order of the numbers.
     */
    public static final int ches_install_dialog = 2131689544;
    public static final int ches_cancel_dialog = 2131689543;
    /**
     * update_option_direct and update_option_market sit next to each other in value, just above
     * update_title.
     */
    public static final int update_option_direct = 2131689837;
    public static final int update_option_market = 2131689838;
    public static final int update_title = 2131689839;
}
