package app.res;

/**
 * Every field is a static final int set from a literal, so it is a compile-time constant. Callers
 * copy the value in when they compile, and changing a number here does not reach classes that are
 * already compiled.
 */
public final class Dimen {

    /**
     * This group runs consecutively from 2131100310 to 2131100387, which is 78 values in name
     * order.
     */
    public static final int abc_action_bar_content_inset_material = 2131100310;
    public static final int abc_action_bar_content_inset_with_nav = 2131100311;
    public static final int abc_action_bar_default_height_material = 2131100312;
    public static final int abc_action_bar_default_padding_end_material = 2131100313;
    public static final int abc_action_bar_default_padding_start_material = 2131100314;
    public static final int abc_action_bar_elevation_material = 2131100315;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131100316;
    public static final int abc_action_bar_overflow_padding_end_material = 2131100317;
    public static final int abc_action_bar_overflow_padding_start_material = 2131100318;
    public static final int abc_action_bar_stacked_max_height = 2131100319;
    public static final int abc_action_bar_stacked_tab_max_width = 2131100320;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131100321;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131100322;
    public static final int abc_action_button_min_height_material = 2131100323;
    public static final int abc_action_button_min_width_material = 2131100324;
    public static final int abc_action_button_min_width_overflow_material = 2131100325;
    public static final int abc_alert_dialog_button_bar_height = 2131100326;
    public static final int abc_alert_dialog_button_dimen = 2131100327;
    public static final int abc_button_inset_horizontal_material = 2131100328;
    public static final int abc_button_inset_vertical_material = 2131100329;
    public static final int abc_button_padding_horizontal_material = 2131100330;
    public static final int abc_button_padding_vertical_material = 2131100331;
    public static final int abc_cascading_menus_min_smallest_width = 2131100332;
    public static final int abc_config_prefDialogWidth = 2131100333;
    public static final int abc_control_corner_material = 2131100334;
    public static final int abc_control_inset_material = 2131100335;
    public static final int abc_control_padding_material = 2131100336;
    public static final int abc_dialog_corner_radius_material = 2131100337;
    public static final int abc_dialog_fixed_height_major = 2131100338;
    public static final int abc_dialog_fixed_height_minor = 2131100339;
    public static final int abc_dialog_fixed_width_major = 2131100340;
    public static final int abc_dialog_fixed_width_minor = 2131100341;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131100342;
    public static final int abc_dialog_list_padding_top_no_title = 2131100343;
    public static final int abc_dialog_min_width_major = 2131100344;
    public static final int abc_dialog_min_width_minor = 2131100345;
    public static final int abc_dialog_padding_material = 2131100346;
    public static final int abc_dialog_padding_top_material = 2131100347;
    public static final int abc_dialog_title_divider_material = 2131100348;
    public static final int abc_disabled_alpha_material_dark = 2131100349;
    public static final int abc_disabled_alpha_material_light = 2131100350;
    public static final int abc_dropdownitem_icon_width = 2131100351;
    public static final int abc_dropdownitem_text_padding_left = 2131100352;
    public static final int abc_dropdownitem_text_padding_right = 2131100353;
    public static final int abc_edit_text_inset_bottom_material = 2131100354;
    public static final int abc_edit_text_inset_horizontal_material = 2131100355;
    public static final int abc_edit_text_inset_top_material = 2131100356;
    public static final int abc_floating_window_z = 2131100357;
    public static final int abc_list_item_height_large_material = 2131100358;
    public static final int abc_list_item_height_material = 2131100359;
    public static final int abc_list_item_height_small_material = 2131100360;
    public static final int abc_list_item_padding_horizontal_material = 2131100361;
    public static final int abc_panel_menu_list_width = 2131100362;
    public static final int abc_progress_bar_height_material = 2131100363;
    public static final int abc_search_view_preferred_height = 2131100364;
    public static final int abc_search_view_preferred_width = 2131100365;
    public static final int abc_seekbar_track_background_height_material = 2131100366;
    public static final int abc_seekbar_track_progress_height_material = 2131100367;
    public static final int abc_select_dialog_padding_start_material = 2131100368;
    public static final int abc_switch_padding = 2131100369;
    public static final int abc_text_size_body_1_material = 2131100370;
    public static final int abc_text_size_body_2_material = 2131100371;
    public static final int abc_text_size_button_material = 2131100372;
    public static final int abc_text_size_caption_material = 2131100373;
    public static final int abc_text_size_display_1_material = 2131100374;
    public static final int abc_text_size_display_2_material = 2131100375;
    public static final int abc_text_size_display_3_material = 2131100376;
    public static final int abc_text_size_display_4_material = 2131100377;
    public static final int abc_text_size_headline_material = 2131100378;
    public static final int abc_text_size_large_material = 2131100379;
    public static final int abc_text_size_medium_material = 2131100380;
    public static final int abc_text_size_menu_header_material = 2131100381;
    public static final int abc_text_size_menu_material = 2131100382;
    public static final int abc_text_size_small_material = 2131100383;
    public static final int abc_text_size_subhead_material = 2131100384;
    public static final int abc_text_size_subtitle_material_toolbar = 2131100385;
    public static final int abc_text_size_title_material = 2131100386;
    public static final int abc_text_size_title_material_toolbar = 2131100387;

    /**
     * The numbering skips 2131100388 and 2131100389 before this group of five, which ends at
     * 2131100394.
     */
    public static final int ayp_12sp = 2131100390;
    public static final int ayp_8dp = 2131100391;
    public static final int ayp_menu_dialog_container_margin = 2131100392;
    public static final int ayp_menu_item_padding = 2131100393;
    public static final int ayp_menu_item_text_size = 2131100394;

    /**
     * Seven consecutive values, 2131100400 to 2131100406.
     */
    public static final int compat_button_inset_horizontal_material = 2131100400;
    public static final int compat_button_inset_vertical_material = 2131100401;
    public static final int compat_button_padding_horizontal_material = 2131100402;
    public static final int compat_button_padding_vertical_material = 2131100403;
    public static final int compat_control_corner_material = 2131100404;
    public static final int compat_notification_large_icon_max_height = 2131100405;
    public static final int compat_notification_large_icon_max_width = 2131100406;
    /**
     * The numbering jumps from 2131100406 to 2131100460 here. Within each prefix the values rise
     * in the same order as the names.
     */
    public static final int disabled_alpha_material_dark = 2131100460;
    public static final int disabled_alpha_material_light = 2131100461;
    public static final int fastscroll_default_thickness = 2131100477;
    public static final int fastscroll_margin = 2131100478;
    public static final int fastscroll_minimum_range = 2131100479;
    public static final int highlight_alpha_material_colored = 2131100484;
    public static final int highlight_alpha_material_dark = 2131100485;
    public static final int highlight_alpha_material_light = 2131100486;
    public static final int hint_alpha_material_dark = 2131100487;
    public static final int hint_alpha_material_light = 2131100488;
    public static final int hint_pressed_alpha_material_dark = 2131100489;
    public static final int hint_pressed_alpha_material_light = 2131100490;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131100491;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131100492;
    public static final int item_touch_helper_swipe_escape_velocity = 2131100493;
    /**
     * Another jump, from 2131100493 to 2131100663. This run ends at 2131100677.
     */
    public static final int notification_action_icon_size = 2131100663;
    public static final int notification_action_text_size = 2131100664;
    public static final int notification_big_circle_margin = 2131100665;
    public static final int notification_content_margin_start = 2131100666;
    public static final int notification_large_icon_height = 2131100667;
    public static final int notification_large_icon_width = 2131100668;
    public static final int notification_main_column_padding_top = 2131100669;
    public static final int notification_media_narrow_margin = 2131100670;
    public static final int notification_right_icon_size = 2131100671;
    public static final int notification_right_side_padding_top = 2131100672;
    public static final int notification_small_icon_background_padding = 2131100673;
    public static final int notification_small_icon_size_as_large = 2131100674;
    public static final int notification_subtext_size = 2131100675;
    public static final int notification_top_pad = 2131100676;
    public static final int notification_top_pad_large_text = 2131100677;
    /**
     * The last group runs from 2131100685 to 2131100692. No two fields in this class share a
     * value.
     */
    public static final int tooltip_corner_radius = 2131100685;
    public static final int tooltip_horizontal_padding = 2131100686;
    public static final int tooltip_margin = 2131100687;
    public static final int tooltip_precise_anchor_extra_offset = 2131100688;
    public static final int tooltip_precise_anchor_threshold = 2131100689;
    public static final int tooltip_vertical_padding = 2131100690;
    public static final int tooltip_y_offset_non_touch = 2131100691;
    public static final int tooltip_y_offset_touch = 2131100692;
}
