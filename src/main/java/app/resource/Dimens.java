/*
 * Holds int constants that other code reads as static fields. Nothing here is computed or changed
 * at run time. Most fields get a literal in their declaration, so they are compile-time constants
 * that javac copies into each class that uses them. Twelve are blank finals that the static block
 * at the end assigns; reads of those go through the field and first run this class's initializer.
 * Taken in declaration order, every value climbs from 0x7f070294 to 0x7f0703ec, whichever of the
 * two ways it is set.
 */
package app.resource;

/**
 * Declared final, so no subclass can add or shadow constants. The only members are static fields,
 * so callers use Dimens.name and never need an instance.
 */
public final class Dimens {
    /**
     * A field with a literal initializer like this one is a constant variable. Code elsewhere that
     * reads it is compiled with 0x7f070294 written in, so editing the value here only takes effect
     * in callers once they are recompiled as well.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070294;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070295;
    public static final int abc_action_bar_default_height_material = 0x7f070296;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070297;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070298;
    public static final int abc_action_bar_elevation_material = 0x7f070299;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07029a;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07029b;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07029c;
    /**
     * Blank final: no initializer here, and the static block assigns 0x7f07029d. Because it is not
     * a constant variable, it cannot serve as a switch case label, and callers load it at run time
     * instead of inlining it. The next field is a blank final too and gets 0x7f07029e, which fills
     * the gap between 0x7f07029c above and 0x7f07029f below.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07029f;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0702a0;
    public static final int abc_action_button_min_height_material = 0x7f0702a1;
    public static final int abc_action_button_min_width_material = 0x7f0702a2;
    public static final int abc_action_button_min_width_overflow_material = 0x7f0702a3;
    public static final int abc_alert_dialog_button_bar_height = 0x7f0702a4;
    public static final int abc_alert_dialog_button_dimen = 0x7f0702a5;
    public static final int abc_button_inset_horizontal_material = 0x7f0702a6;
    public static final int abc_button_inset_vertical_material = 0x7f0702a7;
    public static final int abc_button_padding_horizontal_material = 0x7f0702a8;
    public static final int abc_button_padding_vertical_material = 0x7f0702a9;
    /**
     * This field and the next one are blank finals set to 0x7f0702aa and 0x7f0702ab in the static
     * block. That keeps the run from 0x7f0702a9 to 0x7f0702ac unbroken when the fields are read in
     * declaration order.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 0x7f0702ac;
    public static final int abc_control_inset_material = 0x7f0702ad;
    public static final int abc_control_padding_material = 0x7f0702ae;
    public static final int abc_dialog_corner_radius_material = 0x7f0702af;
    public static final int abc_dialog_fixed_height_major = 0x7f0702b0;
    public static final int abc_dialog_fixed_height_minor = 0x7f0702b1;
    public static final int abc_dialog_fixed_width_major = 0x7f0702b2;
    public static final int abc_dialog_fixed_width_minor = 0x7f0702b3;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0702b4;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f0702b5;
    public static final int abc_dialog_min_width_major = 0x7f0702b6;
    public static final int abc_dialog_min_width_minor = 0x7f0702b7;
    public static final int abc_dialog_padding_material = 0x7f0702b8;
    public static final int abc_dialog_padding_top_material = 0x7f0702b9;
    public static final int abc_dialog_title_divider_material = 0x7f0702ba;
    public static final int abc_disabled_alpha_material_dark = 0x7f0702bb;
    public static final int abc_disabled_alpha_material_light = 0x7f0702bc;
    /**
     * Blank finals again: the static block gives this field 0x7f0702bd and the next one
     * 0x7f0702be. The field after them returns to an inline literal, 0x7f0702bf.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 0x7f0702bf;
    public static final int abc_edit_text_inset_bottom_material = 0x7f0702c0;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f0702c1;
    public static final int abc_edit_text_inset_top_material = 0x7f0702c2;
    public static final int abc_floating_window_z = 0x7f0702c3;
    public static final int abc_list_item_height_large_material = 0x7f0702c4;
    public static final int abc_list_item_height_material = 0x7f0702c5;
    public static final int abc_list_item_height_small_material = 0x7f0702c6;
    public static final int abc_list_item_padding_horizontal_material = 0x7f0702c7;
    public static final int abc_panel_menu_list_width = 0x7f0702c8;
    public static final int abc_progress_bar_height_material = 0x7f0702c9;
    /**
     * Both search-view fields are blank finals, assigned 0x7f0702ca and 0x7f0702cb in the static
     * block. They sit between 0x7f0702c9 and 0x7f0702cc.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 0x7f0702cc;
    public static final int abc_seekbar_track_progress_height_material = 0x7f0702cd;
    public static final int abc_select_dialog_padding_start_material = 0x7f0702ce;
    public static final int abc_switch_padding = 0x7f0702cf;
    public static final int abc_text_size_body_1_material = 0x7f0702d0;
    public static final int abc_text_size_body_2_material = 0x7f0702d1;
    public static final int abc_text_size_button_material = 0x7f0702d2;
    public static final int abc_text_size_caption_material = 0x7f0702d3;
    public static final int abc_text_size_display_1_material = 0x7f0702d4;
    public static final int abc_text_size_display_2_material = 0x7f0702d5;
    public static final int abc_text_size_display_3_material = 0x7f0702d6;
    public static final int abc_text_size_display_4_material = 0x7f0702d7;
    public static final int abc_text_size_headline_material = 0x7f0702d8;
    public static final int abc_text_size_large_material = 0x7f0702d9;
    public static final int abc_text_size_medium_material = 0x7f0702da;
    public static final int abc_text_size_menu_header_material = 0x7f0702db;
    public static final int abc_text_size_menu_material = 0x7f0702dc;
    public static final int abc_text_size_small_material = 0x7f0702dd;
    public static final int abc_text_size_subhead_material = 0x7f0702de;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f0702df;
    public static final int abc_text_size_title_material = 0x7f0702e0;
    public static final int abc_text_size_title_material_toolbar = 0x7f0702e1;
    /**
     * The values jump here from 0x7f0702e1 to 0x7f0702ee. They still rise, but they are no longer
     * consecutive, so a new constant cannot be given a value by simply adding one to its
     * neighbour.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f0702ee;
    public static final int compat_button_inset_vertical_material = 0x7f0702ef;
    public static final int compat_button_padding_horizontal_material = 0x7f0702f0;
    public static final int compat_button_padding_vertical_material = 0x7f0702f1;
    public static final int compat_control_corner_material = 0x7f0702f2;
    public static final int compat_notification_large_icon_max_height = 0x7f0702f3;
    public static final int compat_notification_large_icon_max_width = 0x7f0702f4;
    /**
     * This group jumps ahead to 0x7f07032c. It then skips from 0x7f07032d to 0x7f070331 before
     * running on to 0x7f070337.
     */
    public static final int disabled_alpha_material_dark = 0x7f07032c;
    public static final int disabled_alpha_material_light = 0x7f07032d;
    public static final int highlight_alpha_material_colored = 0x7f070331;
    public static final int highlight_alpha_material_dark = 0x7f070332;
    public static final int highlight_alpha_material_light = 0x7f070333;
    public static final int hint_alpha_material_dark = 0x7f070334;
    public static final int hint_alpha_material_light = 0x7f070335;
    public static final int hint_pressed_alpha_material_dark = 0x7f070336;
    public static final int hint_pressed_alpha_material_light = 0x7f070337;
    /**
     * The notification group holds fifteen inline literals, with consecutive values from
     * 0x7f0703d1 through 0x7f0703df.
     */
    public static final int notification_action_icon_size = 0x7f0703d1;
    public static final int notification_action_text_size = 0x7f0703d2;
    public static final int notification_big_circle_margin = 0x7f0703d3;
    public static final int notification_content_margin_start = 0x7f0703d4;
    public static final int notification_large_icon_height = 0x7f0703d5;
    public static final int notification_large_icon_width = 0x7f0703d6;
    public static final int notification_main_column_padding_top = 0x7f0703d7;
    public static final int notification_media_narrow_margin = 0x7f0703d8;
    public static final int notification_right_icon_size = 0x7f0703d9;
    public static final int notification_right_side_padding_top = 0x7f0703da;
    public static final int notification_small_icon_background_padding = 0x7f0703db;
    public static final int notification_small_icon_size_as_large = 0x7f0703dc;
    public static final int notification_subtext_size = 0x7f0703dd;
    public static final int notification_top_pad = 0x7f0703de;
    public static final int notification_top_pad_large_text = 0x7f0703df;
    /**
     * The tooltip group mixes both styles. Three fields with literals, 0x7f0703e5 to 0x7f0703e7,
     * come before two blank finals and a literal, 0x7f0703ea, and two more blank finals close the
     * class.
     */
    public static final int tooltip_corner_radius = 0x7f0703e5;
    public static final int tooltip_horizontal_padding = 0x7f0703e6;
    public static final int tooltip_margin = 0x7f0703e7;
    /**
     * Blank final, assigned 0x7f0703e8 in the static block. The next field gets 0x7f0703e9.
     */
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 0x7f0703ea;
    /**
     * The last two fields are blank finals. The static block gives them 0x7f0703eb and 0x7f0703ec,
     * the two highest values in the class.
     */
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    static {
        // The static initializer runs once, when Dimens is first initialized. Each blank final
        // above must be assigned exactly once in it, or the class does not compile. The
        // assignments follow declaration order, starting with 0x7f07029d here.
        abc_action_bar_stacked_max_height = 0x7f07029d;
        abc_action_bar_stacked_tab_max_width = 0x7f07029e;
        abc_cascading_menus_min_smallest_width = 0x7f0702aa;
        abc_config_prefDialogWidth = 0x7f0702ab;
        abc_dropdownitem_icon_width = 0x7f0702bd;
        abc_dropdownitem_text_padding_left = 0x7f0702be;
        abc_search_view_preferred_height = 0x7f0702ca;
        abc_search_view_preferred_width = 0x7f0702cb;
        // These four tooltip assignments must stay in this block. Moving one into its declaration
        // as an initializer would also leave an assignment here, and the compiler rejects a second
        // assignment to a final field.
        tooltip_precise_anchor_extra_offset = 0x7f0703e8;
        tooltip_precise_anchor_threshold = 0x7f0703e9;
        tooltip_y_offset_non_touch = 0x7f0703eb;
        tooltip_y_offset_touch = 0x7f0703ec;
    }
}
