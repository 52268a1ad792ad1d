/*
 * Holds a flat table of named int constants with no logic, so other code can name an entry, such
 * as LibraryIds.install_btn, instead of writing its number. Each field is a static final int set
 * from a literal. That makes it a compile-time constant, which Java copies into every class that
 * reads it, so a changed value reaches those classes only after they are recompiled.
 */
package ads.sdk.core.res;

/**
 * Final, with only static fields and no methods, so the class serves just as a holder for the
 * values. Each number below appears once, so no two names share a value.
 */
public final class LibraryIds {
    public static final int action0 = 2131230763;
    public static final int action_container = 2131230771;
    public static final int action_divider = 2131230773;
    public static final int action_image = 2131230774;
    public static final int action_text = 2131230780;
    public static final int actions = 2131230781;
    public static final int adjust_height = 2131230790;
    public static final int adjust_width = 2131230791;
    public static final int async = 2131230798;
    public static final int auto = 2131230803;
    public static final int blocking = 2131230812;
    public static final int cancel_action = 2131230824;
    /**
     * Odd names such as this one are used as they stand; the constant is just the number assigned
     * to it.
     */
    public static final int cheshmakbanner = 2131230870;
    public static final int chronometer = 2131230874;
    public static final int dark = 2131230903;
    public static final int end_padder = 2131230942;
    public static final int forever = 2131230992;
    public static final int icon = 2131231012;
    public static final int icon_group = 2131231013;
    public static final int icon_only = 2131231014;
    public static final int info = 2131231025;
    public static final int install_dialog_cancel = 2131231028;
    public static final int install_dialog_install = 2131231029;
    public static final int italic = 2131231034;
    public static final int light = 2131231061;
    public static final int line1 = 2131231063;
    public static final int line3 = 2131231064;
    public static final int media_actions = 2131231082;
    public static final int none = 2131231127;
    public static final int normal = 2131231128;
    public static final int notification_background = 2131231129;
    public static final int notification_main_column = 2131231130;
    public static final int notification_main_column_container = 2131231131;
    public static final int options = 2131231135;
    public static final int right_icon = 2131231190;
    public static final int right_side = 2131231191;
    public static final int standard = 2131231268;
    public static final int status_bar_latest_event_content = 2131231273;
    public static final int text = 2131231302;
    public static final int text2 = 2131231303;
    public static final int time = 2131231317;
    public static final int title = 2131231318;
    public static final int wide = 2131231367;
    /**
     * From this entry on, the values no longer rise line by line as the ones above do. The table
     * is not sorted by value, and a new entry can be placed anywhere.
     */
    public static final int ches_custom_web = 2131230866;
    public static final int ches_large_icon_notification = 2131230867;
    public static final int ches_background_notification = 2131230865;
    public static final int ches_notification_title = 2131230869;
    public static final int ches_notification_content = 2131230868;
    public static final int install_btn = 2131231027;
    public static final int install_dialog_message = 2131231030;
    public static final int install_dialog_title = 2131231031;
    public static final int update_options = 2131231348;
    public static final int update_cancel_btn = 2131231347;
    public static final int market_list_container = 2131231080;
    public static final int market_list = 2131231079;
    /**
     * first_option and second_option are far apart in value, so nothing here ties paired names to
     * neighbouring numbers.
     */
    public static final int first_option = 2131230986;
    public static final int second_option = 2131231223;
}
