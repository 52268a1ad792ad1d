/*
 * Holds named int constants for layouts, with no behavior: code names an entry, such as
 * LibraryLayouts.activity_install, rather than its number. As static final ints set from literals,
 * they are compile-time constants that Java copies into every reader, so changing one needs the
 * readers to be recompiled.
 */
package ads.sdk.core.res;

/**
 * Final, with only static fields, and each value appears once, so one number never stands for two
 * layout names.
 */
public final class LibraryLayouts {
    public static final int activity_install = 2131427357;
    public static final int adslayout = 2131427367;
    public static final int notification_action = 2131427462;
    public static final int notification_action_tombstone = 2131427463;
    public static final int notification_media_action = 2131427464;
    public static final int notification_media_cancel_action = 2131427465;
    public static final int notification_template_big_media = 2131427466;
    public static final int notification_template_big_media_custom = 2131427467;
    public static final int notification_template_big_media_narrow = 2131427468;
    public static final int notification_template_big_media_narrow_custom = 2131427469;
    public static final int notification_template_custom_big = 2131427470;
    public static final int notification_template_icon_group = 2131427471;
    public static final int notification_template_lines_media = 2131427472;
    public static final int notification_template_media = 2131427473;
    public static final int notification_template_media_custom = 2131427474;
    public static final int notification_template_part_chronometer = 2131427475;
    public static final int notification_template_part_time = 2131427476;
    /**
     * The ascending order of the entries above breaks here, so the table is not sorted by value.
     */
    public static final int activity_update = 2131427362;
    public static final int activity_web = 2131427365;
    public static final int ches_image_notification_view = 2131427385;
    public static final int ches_simple_notification_background_image_view = 2131427386;
    public static final int ches_view_dual_selector = 2131427387;
}
