/*
 * Declares named integer identifiers for string resources as public static final int fields. Some
 * are set inline, and the rest are blank finals set once in the static block. Values run
 * consecutively from 2131689479 to 2131689505, then two isolated ones follow.
 */
package app.res;

public final class Strings {
    public static final int abc_action_bar_home_description = 2131689479;
    /**
     * This is a blank final, filled in by the static block with 2131689480, between the inline
     * 2131689479 and 2131689481. It is read at run time, unlike the inline compile-time constants.
     */
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 2131689481;
    public static final int abc_action_mode_done = 2131689482;
    public static final int abc_activity_chooser_view_see_all = 2131689483;
    public static final int abc_activitychooserview_choose_application = 2131689484;
    public static final int abc_capital_off = 2131689485;
    public static final int abc_capital_on = 2131689486;
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint = 2131689497;
    public static final int abc_searchview_description_clear = 2131689498;
    public static final int abc_searchview_description_query = 2131689499;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit = 2131689501;
    public static final int abc_searchview_description_voice = 2131689502;
    public static final int abc_shareactionprovider_share_with = 2131689503;
    public static final int abc_shareactionprovider_share_with_application = 2131689504;
    /**
     * This closes the run 2131689479 through 2131689505: 27 fields, each one above the last.
     */
    public static final int abc_toolbar_collapse_description = 2131689505;
    /**
     * This field and the next stand outside the run, at 2131689786 and 2131689814.
     */
    public static final int search_menu_title = 2131689786;
    public static final int status_bar_notification_info_overflow = 2131689814;

    static {
        // Runs once at class initialization and assigns each blank final exactly once, as Java
        // requires. The ten shortcut labels take the consecutive values 2131689487–2131689496.
        abc_action_bar_up_description = 2131689480;
        abc_menu_alt_shortcut_label = 2131689487;
        abc_menu_ctrl_shortcut_label = 2131689488;
        abc_menu_delete_shortcut_label = 2131689489;
        abc_menu_enter_shortcut_label = 2131689490;
        abc_menu_function_shortcut_label = 2131689491;
        abc_menu_meta_shortcut_label = 2131689492;
        abc_menu_shift_shortcut_label = 2131689493;
        abc_menu_space_shortcut_label = 2131689494;
        abc_menu_sym_shortcut_label = 2131689495;
        abc_prepend_shortcut_label = 2131689496;
        abc_searchview_description_search = 2131689500;
    }
}
