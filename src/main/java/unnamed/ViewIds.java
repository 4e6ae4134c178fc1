/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no instance
 * fields and no state that changes. Every value has the high 16 bits 0x7f0a and only the low 16
 * bits differ, so callers compare or pass them as plain ints. Each field is static final with a
 * literal initializer, which makes it a compile-time constant. Code that reads one therefore has
 * the number copied in when it is compiled, and the fields can serve directly as switch case
 * labels.
 */
package unnamed;

/**
 * Declared final so the table cannot be subclassed. Because javac inlines compile-time constants
 * into the classes that use them, changing a value here has no effect on an already-compiled
 * caller until that caller is rebuilt. Mixing old and new builds can leave two classes disagreeing
 * about the same name.
 */
public final class ViewIds {
    /**
     * The low half starts at 0x0001, not 0x0000. The numbering is not dense: 0x0006 and 0x0007 are
     * absent between BOTTOM_START and FixedBehind. An id cannot be worked out by counting
     * declarations from here.
     */
    public static final int BLOCK=0x7f0a0001;
    public static final int BOTH=0x7f0a0002;
    /**
     * Names are case-sensitive and the upper-case and lower-case spellings are separate constants.
     * BOTTOM is 0x7f0a0003 while bottom is 0x7f0a0090, so a check written against one never
     * matches the other.
     */
    public static final int BOTTOM=0x7f0a0003;
    public static final int BOTTOM_END=0x7f0a0004;
    public static final int BOTTOM_START=0x7f0a0005;
    /**
     * Mixed-case names such as FixedBehind and MatchLayout are kept exactly as declared. Renaming
     * one to fit a naming style breaks every reference to it.
     */
    public static final int FixedBehind=0x7f0a0008;
    public static final int FixedFront=0x7f0a0009;
    /**
     * LEFT is 0x7f0a000a, while left is 0x7f0a01c9 and leftToRight is 0x7f0a01ca. Three
     * left-related names, three unrelated values.
     */
    public static final int LEFT=0x7f0a000a;
    public static final int MatchLayout=0x7f0a000c;
    /**
     * NONE (0x7f0a000d) and none (0x7f0a0262) differ, and NORMAL (0x7f0a000e) and normal
     * (0x7f0a0263) differ the same way. Any lookup by text must keep the exact case to reach the
     * intended number.
     */
    public static final int NONE=0x7f0a000d;
    public static final int NORMAL=0x7f0a000e;
    /**
     * SELECT is 0x7f0a0011 and SHOW_ALL is 0x7f0a0013, leaving 0x0012 unused. The three SHOW_
     * constants then run 0x0013, 0x0014, 0x0015, but that run is not a rule the rest of the table
     * follows.
     */
    public static final int NO_DEBUG=0x7f0a000f;
    public static final int RIGHT=0x7f0a0010;
    public static final int SELECT=0x7f0a0011;
    public static final int SHOW_ALL=0x7f0a0013;
    public static final int SHOW_PATH=0x7f0a0014;
    public static final int SHOW_PROGRESS=0x7f0a0015;
    /**
     * Scale (0x7f0a0017) and scale (0x7f0a02c5) are distinct, as are Translate here and any
     * lower-case translate-like names further down. Pick the spelling that matches the caller's
     * intent.
     */
    public static final int Scale=0x7f0a0017;
    public static final int TOP=0x7f0a0018;
    public static final int TOP_END=0x7f0a0019;
    public static final int TOP_START=0x7f0a001a;
    /**
     * TRIANGLE is 0x7f0a001b and triangle is 0x7f0a0398. The two values are more than 0x0370
     * apart, so neither can be derived from the other.
     */
    public static final int TRIANGLE=0x7f0a001b;
    public static final int Translate=0x7f0a001c;
    public static final int accelerate=0x7f0a0021;
    /**
     * The accessibility_custom_action_ suffixes are numbered in text order, not numeric order: _0
     * is 0x0023, _1 is 0x0024, _10 is 0x0025, and _2 is only reached at 0x002f. Computing base
     * plus index gives the wrong field. For example, 0x7f0a0023 + 2 = 0x7f0a0025, which is _10,
     * not _2. Map an index to its constant by name or by an explicit table.
     */
    public static final int accessibility_action_clickable_span=0x7f0a0022;
    public static final int accessibility_custom_action_0=0x7f0a0023;
    public static final int accessibility_custom_action_1=0x7f0a0024;
    public static final int accessibility_custom_action_10=0x7f0a0025;
    public static final int accessibility_custom_action_11=0x7f0a0026;
    public static final int accessibility_custom_action_12=0x7f0a0027;
    public static final int accessibility_custom_action_13=0x7f0a0028;
    public static final int accessibility_custom_action_14=0x7f0a0029;
    public static final int accessibility_custom_action_15=0x7f0a002a;
    public static final int accessibility_custom_action_16=0x7f0a002b;
    public static final int accessibility_custom_action_17=0x7f0a002c;
    public static final int accessibility_custom_action_18=0x7f0a002d;
    public static final int accessibility_custom_action_19=0x7f0a002e;
    /**
     * Worked check of the text ordering: after _19 at 0x002e comes _2 at 0x002f, then _20 at
     * 0x0030. A loop that adds n to the _0 value only lands on the matching field for n of 0 or 1.
     */
    public static final int accessibility_custom_action_2=0x7f0a002f;
    public static final int accessibility_custom_action_20=0x7f0a0030;
    public static final int accessibility_custom_action_21=0x7f0a0031;
    public static final int accessibility_custom_action_22=0x7f0a0032;
    public static final int accessibility_custom_action_23=0x7f0a0033;
    public static final int accessibility_custom_action_24=0x7f0a0034;
    public static final int accessibility_custom_action_25=0x7f0a0035;
    public static final int accessibility_custom_action_26=0x7f0a0036;
    public static final int accessibility_custom_action_27=0x7f0a0037;
    public static final int accessibility_custom_action_28=0x7f0a0038;
    public static final int accessibility_custom_action_29=0x7f0a0039;
    public static final int accessibility_custom_action_3=0x7f0a003a;
    public static final int accessibility_custom_action_30=0x7f0a003b;
    public static final int accessibility_custom_action_31=0x7f0a003c;
    /**
     * The single-digit suffixes _4 to _9 sit last, at 0x003d to 0x0042, after _31 at 0x003c. The
     * 32 fields together cover 0x0023 to 0x0042 with no gaps.
     */
    public static final int accessibility_custom_action_4=0x7f0a003d;
    public static final int accessibility_custom_action_5=0x7f0a003e;
    public static final int accessibility_custom_action_6=0x7f0a003f;
    public static final int accessibility_custom_action_7=0x7f0a0040;
    public static final int accessibility_custom_action_8=0x7f0a0041;
    public static final int accessibility_custom_action_9=0x7f0a0042;
    /**
     * action0 (0x7f0a0044) is its own constant and is not part of the accessibility_custom_action_
     * run, which ends at 0x0042. The value 0x0043 is skipped between them.
     */
    public static final int action0=0x7f0a0044;
    public static final int actionDown=0x7f0a0045;
    public static final int actionDownUp=0x7f0a0046;
    public static final int actionUp=0x7f0a0047;
    public static final int action_bar=0x7f0a0048;
    public static final int action_bar_activity_content=0x7f0a0049;
    public static final int action_bar_container=0x7f0a004a;
    public static final int action_bar_root=0x7f0a004b;
    public static final int action_bar_spinner=0x7f0a004c;
    public static final int action_bar_subtitle=0x7f0a004d;
    public static final int action_bar_title=0x7f0a004e;
    public static final int action_click=0x7f0a004f;
    public static final int action_container=0x7f0a0050;
    public static final int action_context_bar=0x7f0a0051;
    public static final int action_controller=0x7f0a0052;
    public static final int action_divider=0x7f0a0053;
    public static final int action_image=0x7f0a0054;
    public static final int action_menu_divider=0x7f0a0056;
    public static final int action_menu_presenter=0x7f0a0057;
    public static final int action_mode_bar=0x7f0a0058;
    public static final int action_mode_bar_stub=0x7f0a0059;
    public static final int action_mode_close_button=0x7f0a005a;
    public static final int action_text=0x7f0a005b;
    public static final int actions=0x7f0a005c;
    public static final int activity_chooser_view_content=0x7f0a005d;
    /**
     * The jump from activity_chooser_view_content at 0x005d to add at 0x0066 shows another gap of
     * eight unused values. Id ranges are not reserved per name prefix.
     */
    public static final int add=0x7f0a0066;
    public static final int alertTitle=0x7f0a0068;
    public static final int aligned=0x7f0a0069;
    public static final int allStates=0x7f0a006b;
    /**
     * always, never and similar words are int ids, not boolean flags. always is 0x7f0a006d and
     * never is 0x7f0a025b, and neither is zero or one, so they must not be used in a truth test.
     */
    public static final int always=0x7f0a006d;
    public static final int animateToEnd=0x7f0a006f;
    public static final int animateToStart=0x7f0a0070;
    public static final int animation=0x7f0a0071;
    public static final int antiClockwise=0x7f0a0072;
    public static final int anticipate=0x7f0a0073;
    public static final int arc=0x7f0a0076;
    public static final int asConfigured=0x7f0a0077;
    /**
     * async is 0x7f0a0079 and auto follows at 0x7f0a007b. The value 0x007a belongs to author_info,
     * declared further down.
     */
    public static final int async=0x7f0a0079;
    public static final int auto=0x7f0a007b;
    public static final int autoComplete=0x7f0a007c;
    public static final int autoCompleteToEnd=0x7f0a007d;
    public static final int autoCompleteToStart=0x7f0a007e;
    public static final int automatic=0x7f0a0081;
    /**
     * author_info breaks the rising order of the listing. Its 0x7f0a007a lies between async
     * (0x0079) and auto (0x007b), yet it is declared after automatic (0x0081). Neither
     * alphabetical position nor declaration order reliably predicts a value here.
     */
    public static final int author_info=0x7f0a007a;
    public static final int back_icon=0x7f0a0084;
    public static final int barrier=0x7f0a0087;
    public static final int baseline=0x7f0a0088;
    public static final int bestChoice=0x7f0a008d;
    public static final int blocking=0x7f0a008f;
    /**
     * bottom (0x7f0a0090) is the lower-case twin of BOTTOM (0x7f0a0003). bounce follows at 0x0096,
     * so the five values between them are unused in this table.
     */
    public static final int bottom=0x7f0a0090;
    public static final int bounce=0x7f0a0096;
    public static final int browser_actions_header_text=0x7f0a009a;
    public static final int browser_actions_menu_item_icon=0x7f0a009b;
    public static final int browser_actions_menu_item_text=0x7f0a009c;
    public static final int browser_actions_menu_items=0x7f0a009d;
    public static final int browser_actions_menu_view=0x7f0a009e;
    public static final int buttonPanel=0x7f0a009f;
    public static final int callMeasure=0x7f0a00a1;
    public static final int cancel=0x7f0a00a2;
    public static final int cancel_action=0x7f0a00a3;
    public static final int cancel_button=0x7f0a00a5;
    public static final int carryVelocity=0x7f0a00a8;
    public static final int center=0x7f0a00a9;
    public static final int chain=0x7f0a00ac;
    /**
     * chain is 0x7f0a00ac and chain2 is 0x7f0a00ad. Adjacent values like these are easy to swap by
     * a typo without any compile error, since both are plain ints.
     */
    public static final int chain2=0x7f0a00ad;
    public static final int checkbox=0x7f0a00b9;
    public static final int checked=0x7f0a00ba;
    /**
     * chip (0x00bb) is followed by chip1, chip2 and chip3 at 0x00bc to 0x00be, then chip_group at
     * 0x00bf. Within this small group the values do run consecutively.
     */
    public static final int chip=0x7f0a00bb;
    public static final int chip1=0x7f0a00bc;
    public static final int chip2=0x7f0a00bd;
    public static final int chip3=0x7f0a00be;
    public static final int chip_group=0x7f0a00bf;
    public static final int chronometer=0x7f0a00c0;
    public static final int circle_center=0x7f0a00c4;
    public static final int clear_text=0x7f0a00c6;
    public static final int clockwise=0x7f0a00ca;
    public static final int close=0x7f0a00cb;
    public static final int closest=0x7f0a00cd;
    public static final int compress=0x7f0a00d0;
    public static final int confirm=0x7f0a00d1;
    public static final int confirm_button=0x7f0a00d2;
    public static final int constraint=0x7f0a00d9;
    public static final int container=0x7f0a00dc;
    public static final int content=0x7f0a00de;
    public static final int contentPanel=0x7f0a00df;
    public static final int content_layout=0x7f0a00e0;
    public static final int contiguous=0x7f0a00e3;
    public static final int continuousVelocity=0x7f0a00e4;
    public static final int coordinator=0x7f0a00e5;
    public static final int copy=0x7f0a00e6;
    public static final int cos=0x7f0a00e8;
    public static final int counterclockwise=0x7f0a00e9;
    public static final int cover=0x7f0a00ea;
    public static final int cover_layout=0x7f0a00eb;
    public static final int current=0x7f0a00ec;
    public static final int currentState=0x7f0a00ed;
    public static final int custom=0x7f0a00f0;
    public static final int customPanel=0x7f0a00f1;
    public static final int cut=0x7f0a00f2;
    public static final int date_picker_actions=0x7f0a00f5;
    public static final int decelerate=0x7f0a00f6;
    public static final int decelerateAndComplete=0x7f0a00f7;
    public static final int decor_content_parent=0x7f0a00f8;
    public static final int default_activity_button=0x7f0a00f9;
    public static final int delete=0x7f0a00fc;
    public static final int delete_layout=0x7f0a00fd;
    public static final int deltaRelative=0x7f0a00fe;
    public static final int desc=0x7f0a0100;
    public static final int design_bottom_sheet=0x7f0a0102;
    public static final int design_menu_item_action_area=0x7f0a0103;
    public static final int design_menu_item_action_area_stub=0x7f0a0104;
    public static final int design_menu_item_text=0x7f0a0105;
    public static final int design_navigation_view=0x7f0a0106;
    public static final int dialog_button=0x7f0a010b;
    public static final int disjoint=0x7f0a0114;
    public static final int dragAnticlockwise=0x7f0a0119;
    public static final int dragClockwise=0x7f0a011a;
    public static final int dragDown=0x7f0a011b;
    public static final int dragEnd=0x7f0a011c;
    public static final int dragLeft=0x7f0a011d;
    public static final int dragRight=0x7f0a011e;
    public static final int dragStart=0x7f0a011f;
    public static final int dragUp=0x7f0a0120;
    public static final int dropdown_menu=0x7f0a0121;
    public static final int easeIn=0x7f0a0122;
    public static final int easeInOut=0x7f0a0123;
    public static final int easeOut=0x7f0a0124;
    public static final int east=0x7f0a0125;
    public static final int edit=0x7f0a0126;
    public static final int edit_query=0x7f0a0127;
    public static final int elastic=0x7f0a0128;
    public static final int end=0x7f0a012b;
    public static final int endToStart=0x7f0a012c;
    public static final int end_padder=0x7f0a012d;
    /**
     * The episode_ and episodes_ names run consecutively from 0x0130 to 0x0136. A second
     * underscore group continues right after at error_text, 0x0137.
     */
    public static final int episode_flipper=0x7f0a0130;
    public static final int episode_history=0x7f0a0131;
    public static final int episode_tag=0x7f0a0132;
    public static final int episodes_index=0x7f0a0133;
    public static final int episodes_layout=0x7f0a0134;
    public static final int episodes_name=0x7f0a0135;
    public static final int episodes_player=0x7f0a0136;
    public static final int error_text=0x7f0a0137;
    /**
     * The exo_ group is one unbroken run: exo_ad_overlay is 0x0139 and exo_vr is 0x0169. That is
     * 0x30 + 1 = 49 values for 49 declarations. Adding a field inside this run means renumbering
     * its neighbours, and because of inlining, rebuilding every caller.
     */
    public static final int exo_ad_overlay=0x7f0a0139;
    public static final int exo_artwork=0x7f0a013a;
    public static final int exo_audio_track=0x7f0a013b;
    public static final int exo_basic_controls=0x7f0a013c;
    public static final int exo_bottom_bar=0x7f0a013d;
    public static final int exo_buffering=0x7f0a013e;
    public static final int exo_center_controls=0x7f0a013f;
    public static final int exo_check=0x7f0a0140;
    public static final int exo_content_frame=0x7f0a0141;
    public static final int exo_controller=0x7f0a0142;
    public static final int exo_controller_placeholder=0x7f0a0143;
    public static final int exo_controls_background=0x7f0a0144;
    public static final int exo_duration=0x7f0a0145;
    public static final int exo_error_message=0x7f0a0146;
    public static final int exo_extra_controls=0x7f0a0147;
    public static final int exo_extra_controls_scroll_view=0x7f0a0148;
    public static final int exo_ffwd=0x7f0a0149;
    public static final int exo_ffwd_with_amount=0x7f0a014a;
    public static final int exo_fullscreen=0x7f0a014b;
    public static final int exo_icon=0x7f0a014c;
    public static final int exo_main_text=0x7f0a014d;
    public static final int exo_minimal_controls=0x7f0a014e;
    public static final int exo_minimal_fullscreen=0x7f0a014f;
    public static final int exo_next=0x7f0a0150;
    public static final int exo_overflow_hide=0x7f0a0151;
    public static final int exo_overflow_show=0x7f0a0152;
    public static final int exo_overlay=0x7f0a0153;
    /**
     * exo_pause (0x0154), exo_play (0x0155) and exo_play_pause (0x0156) are three separate ids. A
     * handler that checks only exo_play_pause will not react to the separate play or pause ids.
     */
    public static final int exo_pause=0x7f0a0154;
    public static final int exo_play=0x7f0a0155;
    public static final int exo_play_pause=0x7f0a0156;
    public static final int exo_playback_speed=0x7f0a0157;
    public static final int exo_position=0x7f0a0158;
    public static final int exo_prev=0x7f0a0159;
    public static final int exo_progress=0x7f0a015a;
    public static final int exo_progress_placeholder=0x7f0a015b;
    public static final int exo_repeat_toggle=0x7f0a015c;
    /**
     * exo_rew (0x015d) and exo_rew_with_amount (0x015e) are distinct, as are exo_ffwd and
     * exo_ffwd_with_amount above. Code treating them as one control must test both values.
     */
    public static final int exo_rew=0x7f0a015d;
    public static final int exo_rew_with_amount=0x7f0a015e;
    public static final int exo_settings=0x7f0a015f;
    public static final int exo_settings_listview=0x7f0a0160;
    public static final int exo_shuffle=0x7f0a0161;
    public static final int exo_shutter=0x7f0a0162;
    public static final int exo_sub_text=0x7f0a0163;
    /**
     * exo_subtitle (0x0164) and exo_subtitles (0x0165) differ only by a trailing s but carry
     * different numbers. Keep the exact spelling when referring to either.
     */
    public static final int exo_subtitle=0x7f0a0164;
    public static final int exo_subtitles=0x7f0a0165;
    public static final int exo_text=0x7f0a0166;
    public static final int exo_time=0x7f0a0167;
    public static final int exo_track_selection_view=0x7f0a0168;
    public static final int exo_vr=0x7f0a0169;
    public static final int expand_activities_button=0x7f0a016a;
    public static final int expanded_menu=0x7f0a016b;
    public static final int fade=0x7f0a016c;
    public static final int fill=0x7f0a016f;
    public static final int filled=0x7f0a0172;
    public static final int fit=0x7f0a0175;
    public static final int fixed=0x7f0a0177;
    public static final int fixed_height=0x7f0a0178;
    public static final int fixed_width=0x7f0a0179;
    public static final int flip=0x7f0a017a;
    public static final int flipper_view=0x7f0a017b;
    public static final int floating=0x7f0a017c;
    public static final int forever=0x7f0a017e;
    public static final int fragment_container_view_tag=0x7f0a017f;
    public static final int frost=0x7f0a0180;
    public static final int ghost_view=0x7f0a0181;
    public static final int ghost_view_holder=0x7f0a0182;
    public static final int glide_custom_view_target_tag=0x7f0a0183;
    public static final int gone=0x7f0a0185;
    public static final int group_divider=0x7f0a0188;
    public static final int guideline=0x7f0a018c;
    public static final int hardware=0x7f0a018d;
    public static final int head_loading=0x7f0a018f;
    public static final int head_parent=0x7f0a0190;
    public static final int header_title=0x7f0a0191;
    public static final int history_layout=0x7f0a0193;
    public static final int history_parent=0x7f0a0194;
    public static final int history_view=0x7f0a0195;
    /**
     * home is 0x7f0a0199. Like every other field here, its meaning comes only from the code that
     * reads it, not from the value.
     */
    public static final int home=0x7f0a0199;
    public static final int honorRequest=0x7f0a019b;
    public static final int horizontal_only=0x7f0a019c;
    public static final int hot=0x7f0a019d;
    public static final int icon=0x7f0a019e;
    public static final int icon_back=0x7f0a019f;
    public static final int icon_continue=0x7f0a01a0;
    public static final int icon_empty=0x7f0a01a2;
    public static final int icon_favourite=0x7f0a01a3;
    public static final int icon_group=0x7f0a01a4;
    public static final int icon_layout=0x7f0a01a5;
    public static final int icon_share=0x7f0a01a6;
    public static final int ignore=0x7f0a01a8;
    public static final int ignoreRequest=0x7f0a01a9;
    public static final int image=0x7f0a01aa;
    public static final int immediateStop=0x7f0a01ac;
    public static final int included=0x7f0a01af;
    public static final int info=0x7f0a01b0;
    public static final int info_layout=0x7f0a01b1;
    public static final int invisible=0x7f0a01b3;
    public static final int inward=0x7f0a01b4;
    public static final int italic=0x7f0a01b5;
    /**
     * item_touch_helper_previous_elevation (0x01bb) comes right after italic (0x01b5) in the
     * listing. The five values between them are unused.
     */
    public static final int item_touch_helper_previous_elevation=0x7f0a01bb;
    public static final int iv_tab_icon=0x7f0a01c0;
    public static final int join_icon=0x7f0a01c1;
    public static final int join_layout=0x7f0a01c2;
    public static final int join_text=0x7f0a01c3;
    public static final int jumpToEnd=0x7f0a01c4;
    public static final int jumpToStart=0x7f0a01c5;
    public static final int labeled=0x7f0a01c6;
    public static final int layout=0x7f0a01c7;
    public static final int left=0x7f0a01c9;
    public static final int leftToRight=0x7f0a01ca;
    /**
     * line1, line2 and line3 occupy 0x01cd to 0x01cf consecutively. Their numeric suffixes happen
     * to follow value order here, unlike the accessibility_custom_action_ fields.
     */
    public static final int line1=0x7f0a01cd;
    public static final int line2=0x7f0a01ce;
    public static final int line3=0x7f0a01cf;
    public static final int linear=0x7f0a01d0;
    public static final int list=0x7f0a01d1;
    public static final int listMode=0x7f0a01d2;
    public static final int list_item=0x7f0a01d3;
    public static final int literal=0x7f0a01d7;
    public static final int ll_tap=0x7f0a01d9;
    public static final int load_error=0x7f0a01da;
    public static final int load_finish=0x7f0a01db;
    public static final int loading=0x7f0a01dc;
    public static final int loading_layout=0x7f0a01de;
    public static final int loading_parent=0x7f0a01df;
    public static final int lottie_layer_name=0x7f0a01e5;
    public static final int masked=0x7f0a01f6;
    public static final int match_constraint=0x7f0a01f7;
    public static final int match_parent=0x7f0a01f8;
    /**
     * The material_ group spans 0x01f9 to 0x020b without gaps, 19 values for 19 declarations.
     * md_button_layout then starts at 0x020d after skipping 0x020c.
     */
    public static final int material_clock_display=0x7f0a01f9;
    public static final int material_clock_face=0x7f0a01fa;
    public static final int material_clock_hand=0x7f0a01fb;
    public static final int material_clock_period_am_button=0x7f0a01fc;
    public static final int material_clock_period_pm_button=0x7f0a01fd;
    public static final int material_clock_period_toggle=0x7f0a01fe;
    public static final int material_hour_text_input=0x7f0a01ff;
    public static final int material_hour_tv=0x7f0a0200;
    public static final int material_label=0x7f0a0201;
    public static final int material_minute_text_input=0x7f0a0202;
    public static final int material_minute_tv=0x7f0a0203;
    public static final int material_textinput_timepicker=0x7f0a0204;
    public static final int material_timepicker_cancel_button=0x7f0a0205;
    public static final int material_timepicker_container=0x7f0a0206;
    public static final int material_timepicker_edit_text=0x7f0a0207;
    public static final int material_timepicker_mode_button=0x7f0a0208;
    public static final int material_timepicker_ok_button=0x7f0a0209;
    public static final int material_timepicker_view=0x7f0a020a;
    public static final int material_value_index=0x7f0a020b;
    /**
     * The md_ group runs from 0x020d to 0x021e, 0x11 + 1 = 18 consecutive values matching its 18
     * declarations.
     */
    public static final int md_button_layout=0x7f0a020d;
    public static final int md_button_negative=0x7f0a020e;
    public static final int md_button_neutral=0x7f0a020f;
    public static final int md_button_positive=0x7f0a0210;
    public static final int md_checkbox_prompt=0x7f0a0211;
    public static final int md_content_layout=0x7f0a0212;
    public static final int md_control=0x7f0a0213;
    public static final int md_icon_title=0x7f0a0214;
    public static final int md_input_layout=0x7f0a0215;
    public static final int md_input_message=0x7f0a0216;
    public static final int md_recyclerview_content=0x7f0a0217;
    public static final int md_root=0x7f0a0218;
    public static final int md_scrollview_content=0x7f0a0219;
    public static final int md_scrollview_frame_content=0x7f0a021a;
    public static final int md_text_message=0x7f0a021b;
    public static final int md_text_title=0x7f0a021c;
    public static final int md_title=0x7f0a021d;
    public static final int md_title_layout=0x7f0a021e;
    public static final int me_icon=0x7f0a021f;
    public static final int media_actions=0x7f0a0220;
    public static final int media_controller_compat_view_tag=0x7f0a0221;
    public static final int message=0x7f0a0222;
    public static final int middle=0x7f0a0224;
    public static final int mini=0x7f0a0225;
    public static final int month_grid=0x7f0a0227;
    public static final int month_navigation_bar=0x7f0a0228;
    public static final int month_navigation_fragment_toggle=0x7f0a0229;
    public static final int month_navigation_next=0x7f0a022a;
    public static final int month_navigation_previous=0x7f0a022b;
    public static final int month_title=0x7f0a022c;
    public static final int more=0x7f0a022d;
    public static final int motion_base=0x7f0a022e;
    public static final int movie_controller=0x7f0a022f;
    public static final int movie_fragment=0x7f0a0230;
    /**
     * The mtrl_ group covers 0x0231 to 0x0247 without gaps, 0x16 + 1 = 23 values for 23
     * declarations.
     */
    public static final int mtrl_anchor_parent=0x7f0a0231;
    public static final int mtrl_calendar_day_selector_frame=0x7f0a0232;
    public static final int mtrl_calendar_days_of_week=0x7f0a0233;
    public static final int mtrl_calendar_frame=0x7f0a0234;
    public static final int mtrl_calendar_main_pane=0x7f0a0235;
    public static final int mtrl_calendar_months=0x7f0a0236;
    public static final int mtrl_calendar_selection_frame=0x7f0a0237;
    public static final int mtrl_calendar_text_input_frame=0x7f0a0238;
    public static final int mtrl_calendar_year_selector_frame=0x7f0a0239;
    public static final int mtrl_card_checked_layer_id=0x7f0a023a;
    public static final int mtrl_child_content_container=0x7f0a023b;
    public static final int mtrl_internal_children_alpha_tag=0x7f0a023c;
    public static final int mtrl_motion_snapshot_view=0x7f0a023d;
    public static final int mtrl_picker_fullscreen=0x7f0a023e;
    public static final int mtrl_picker_header=0x7f0a023f;
    public static final int mtrl_picker_header_selection_text=0x7f0a0240;
    public static final int mtrl_picker_header_title_and_selection=0x7f0a0241;
    public static final int mtrl_picker_header_toggle=0x7f0a0242;
    public static final int mtrl_picker_text_input_date=0x7f0a0243;
    public static final int mtrl_picker_text_input_range_end=0x7f0a0244;
    public static final int mtrl_picker_text_input_range_start=0x7f0a0245;
    public static final int mtrl_picker_title_text=0x7f0a0246;
    public static final int mtrl_view_tag_bottom_padding=0x7f0a0247;
    public static final int multiply=0x7f0a0248;
    public static final int name=0x7f0a024b;
    /**
     * The navigation_bar_item_ fields run 0x0251 to 0x0256, and navigation_header_container
     * follows at 0x0257. That leaves 0x0249, 0x024a and 0x024c to 0x0250 unused around name.
     */
    public static final int navigation_bar_item_active_indicator_view=0x7f0a0251;
    public static final int navigation_bar_item_icon_container=0x7f0a0252;
    public static final int navigation_bar_item_icon_view=0x7f0a0253;
    public static final int navigation_bar_item_labels_group=0x7f0a0254;
    public static final int navigation_bar_item_large_label_view=0x7f0a0255;
    public static final int navigation_bar_item_small_label_view=0x7f0a0256;
    public static final int navigation_header_container=0x7f0a0257;
    public static final int never=0x7f0a025b;
    public static final int neverCompleteToEnd=0x7f0a025c;
    public static final int neverCompleteToStart=0x7f0a025d;
    public static final int noState=0x7f0a0260;
    /**
     * none (0x0262) and normal (0x0263) are adjacent. So are the upper-case NONE (0x000d) and
     * NORMAL (0x000e), but the two pairs share no values.
     */
    public static final int none=0x7f0a0262;
    public static final int normal=0x7f0a0263;
    public static final int north=0x7f0a0264;
    /**
     * The notification_ fields take three consecutive values, 0x0265 to 0x0267. off and on follow
     * immediately at 0x0268 and 0x0269.
     */
    public static final int notification_background=0x7f0a0265;
    public static final int notification_main_column=0x7f0a0266;
    public static final int notification_main_column_container=0x7f0a0267;
    /**
     * off and on are ordinary ids, 0x7f0a0268 and 0x7f0a0269, not zero and one. Comparing them to
     * a boolean-like int gives wrong results.
     */
    public static final int off=0x7f0a0268;
    public static final int on=0x7f0a0269;
    public static final int outline=0x7f0a0274;
    public static final int outward=0x7f0a0275;
    public static final int overshoot=0x7f0a0276;
    public static final int packed=0x7f0a0277;
    public static final int pager=0x7f0a0278;
    public static final int parallax=0x7f0a0279;
    public static final int parent=0x7f0a027a;
    public static final int parentPanel=0x7f0a027b;
    public static final int parentRelative=0x7f0a027c;
    public static final int parent_matrix=0x7f0a027e;
    public static final int password_toggle=0x7f0a0280;
    public static final int path=0x7f0a0281;
    public static final int pathRelative=0x7f0a0282;
    public static final int percent=0x7f0a0284;
    public static final int pin=0x7f0a0289;
    public static final int play=0x7f0a028a;
    public static final int play_animation=0x7f0a028b;
    public static final int play_animation_layout=0x7f0a028c;
    public static final int position=0x7f0a028e;
    public static final int postLayout=0x7f0a028f;
    public static final int progress_circular=0x7f0a0294;
    public static final int progress_horizontal=0x7f0a0295;
    public static final int radio=0x7f0a02a6;
    public static final int rectangles=0x7f0a02a8;
    public static final int recyclerview_episode=0x7f0a02a9;
    public static final int refreshLayout=0x7f0a02aa;
    public static final int refresh_header=0x7f0a02ab;
    public static final int report=0x7f0a02af;
    public static final int report_layout=0x7f0a02b0;
    public static final int restart=0x7f0a02b1;
    public static final int retry_text=0x7f0a02b2;
    public static final int reverse=0x7f0a02b3;
    public static final int reverseSawtooth=0x7f0a02b4;
    /**
     * right is 0x7f0a02b5, far from RIGHT at 0x7f0a0010. rightToLeft follows at 0x02b6, and
     * right_icon and right_side sit at 0x02b9 and 0x02ba.
     */
    public static final int right=0x7f0a02b5;
    public static final int rightToLeft=0x7f0a02b6;
    public static final int right_icon=0x7f0a02b9;
    public static final int right_side=0x7f0a02ba;
    public static final int rounded=0x7f0a02bc;
    public static final int row_index_key=0x7f0a02bd;
    public static final int rtv_msg_tip=0x7f0a02bf;
    public static final int save_non_transition_alpha=0x7f0a02c2;
    public static final int save_overlay_view=0x7f0a02c3;
    public static final int sawtooth=0x7f0a02c4;
    public static final int scale=0x7f0a02c5;
    public static final int screen=0x7f0a02c8;
    public static final int scrollIndicatorDown=0x7f0a02ca;
    public static final int scrollIndicatorUp=0x7f0a02cb;
    public static final int scrollView=0x7f0a02cc;
    public static final int scrollable=0x7f0a02ce;
    /**
     * The search_ group runs from 0x02cf to 0x02dc with no gaps, 14 values for 14 declarations,
     * and ends at search_voice_btn.
     */
    public static final int search=0x7f0a02cf;
    public static final int search_badge=0x7f0a02d0;
    public static final int search_bar=0x7f0a02d1;
    public static final int search_button=0x7f0a02d2;
    public static final int search_close_btn=0x7f0a02d3;
    public static final int search_edit_frame=0x7f0a02d4;
    public static final int search_go_btn=0x7f0a02d5;
    public static final int search_icon=0x7f0a02d6;
    public static final int search_key=0x7f0a02d7;
    public static final int search_layout=0x7f0a02d8;
    public static final int search_mag_icon=0x7f0a02d9;
    public static final int search_plate=0x7f0a02da;
    public static final int search_src_text=0x7f0a02db;
    public static final int search_voice_btn=0x7f0a02dc;
    public static final int seekbar=0x7f0a02de;
    public static final int select_dialog_listview=0x7f0a02df;
    public static final int selected=0x7f0a02e0;
    public static final int selection_type=0x7f0a02e1;
    public static final int sharedValueSet=0x7f0a02ea;
    public static final int sharedValueUnset=0x7f0a02eb;
    public static final int shortcut=0x7f0a02ec;
    /**
     * sin (0x02f5) and cos (0x00e8) are far apart, so related-sounding names cannot be assumed to
     * sit near each other in value.
     */
    public static final int sin=0x7f0a02f5;
    public static final int skipped=0x7f0a02f9;
    public static final int slide=0x7f0a02fb;
    public static final int slide_parent=0x7f0a02fc;
    public static final int snackbar_action=0x7f0a02ff;
    public static final int snackbar_text=0x7f0a0300;
    public static final int software=0x7f0a0303;
    public static final int south=0x7f0a0304;
    public static final int spacer=0x7f0a0307;
    public static final int special_effects_controller_view_tag=0x7f0a0308;
    public static final int spherical_gl_surface_view=0x7f0a0315;
    public static final int splashscreen_icon_view=0x7f0a0316;
    public static final int spline=0x7f0a0317;
    public static final int split_action_bar=0x7f0a0318;
    public static final int spread=0x7f0a0319;
    public static final int spread_inside=0x7f0a031a;
    public static final int spring=0x7f0a031b;
    public static final int square=0x7f0a031c;
    public static final int src_atop=0x7f0a031d;
    public static final int src_in=0x7f0a031e;
    public static final int src_over=0x7f0a031f;
    /**
     * The srl_ group is consecutive: srl_classics_arrow to srl_classics_update cover 0x0320 to
     * 0x0324, and srl_tag takes 0x0325.
     */
    public static final int srl_classics_arrow=0x7f0a0320;
    public static final int srl_classics_center=0x7f0a0321;
    public static final int srl_classics_progress=0x7f0a0322;
    public static final int srl_classics_title=0x7f0a0323;
    public static final int srl_classics_update=0x7f0a0324;
    public static final int srl_tag=0x7f0a0325;
    public static final int standard=0x7f0a0326;
    /**
     * start (0x0327) and end (0x012b) are unrelated numbers. The same holds for startToEnd
     * (0x0329) against endToStart (0x012c).
     */
    public static final int start=0x7f0a0327;
    public static final int startHorizontal=0x7f0a0328;
    public static final int startToEnd=0x7f0a0329;
    public static final int startVertical=0x7f0a032a;
    public static final int staticLayout=0x7f0a032c;
    public static final int staticPostLayout=0x7f0a032d;
    public static final int status_bar=0x7f0a032e;
    public static final int status_bar_latest_event_content=0x7f0a032f;
    public static final int stop=0x7f0a0336;
    public static final int stretch=0x7f0a0337;
    public static final int submenuarrow=0x7f0a0338;
    public static final int submit_area=0x7f0a0339;
    public static final int surface_view=0x7f0a033f;
    public static final int tabMode=0x7f0a0340;
    public static final int tab_layout=0x7f0a0341;
    /**
     * The tag_ group spans 0x0342 to 0x034f contiguously, 0x0d + 1 = 14 values for 14
     * declarations. tag_view at 0x034e is a plain member of that run.
     */
    public static final int tag_accessibility_actions=0x7f0a0342;
    public static final int tag_accessibility_clickable_spans=0x7f0a0343;
    public static final int tag_accessibility_heading=0x7f0a0344;
    public static final int tag_accessibility_pane_title=0x7f0a0345;
    public static final int tag_on_apply_window_listener=0x7f0a0346;
    public static final int tag_on_receive_content_listener=0x7f0a0347;
    public static final int tag_on_receive_content_mime_types=0x7f0a0348;
    public static final int tag_screen_reader_focusable=0x7f0a0349;
    public static final int tag_state_description=0x7f0a034a;
    public static final int tag_transition_group=0x7f0a034b;
    public static final int tag_unhandled_key_event_manager=0x7f0a034c;
    public static final int tag_unhandled_key_listeners=0x7f0a034d;
    public static final int tag_view=0x7f0a034e;
    public static final int tag_window_insets_animation_callback=0x7f0a034f;
    /**
     * The four test_ fields hold consecutive values 0x0357 to 0x035a. Nothing in this table marks
     * them apart from the rest, so they are referenced exactly like the others.
     */
    public static final int test_checkbox_android_button_tint=0x7f0a0357;
    public static final int test_checkbox_app_button_tint=0x7f0a0358;
    public static final int test_radiobutton_android_button_tint=0x7f0a0359;
    public static final int test_radiobutton_app_button_tint=0x7f0a035a;
    /**
     * text is 0x035c and text2 is 0x035d. The next value, 0x035e, is unused, and
     * textSpacerNoButtons takes 0x035f.
     */
    public static final int text=0x7f0a035c;
    public static final int text2=0x7f0a035d;
    public static final int textSpacerNoButtons=0x7f0a035f;
    public static final int textSpacerNoTitle=0x7f0a0360;
    public static final int text_all=0x7f0a0364;
    public static final int text_continue=0x7f0a0365;
    public static final int text_delete=0x7f0a0367;
    public static final int text_empty=0x7f0a0369;
    public static final int text_input_end_icon=0x7f0a036a;
    public static final int text_input_error_icon=0x7f0a036b;
    public static final int text_input_start_icon=0x7f0a036c;
    public static final int text_name=0x7f0a036d;
    public static final int text_select=0x7f0a036e;
    public static final int textinput_counter=0x7f0a036f;
    public static final int textinput_error=0x7f0a0370;
    public static final int textinput_helper_text=0x7f0a0371;
    public static final int textinput_placeholder=0x7f0a0372;
    public static final int textinput_prefix_text=0x7f0a0373;
    public static final int textinput_suffix_text=0x7f0a0374;
    public static final int texture_view=0x7f0a0375;
    public static final int time=0x7f0a037a;
    public static final int title=0x7f0a037d;
    public static final int titleDividerNoCustom=0x7f0a0380;
    public static final int title_template=0x7f0a0384;
    /**
     * top is 0x7f0a0389, distinct from TOP at 0x7f0a0018. topPanel follows at 0x038a and
     * top_layout at 0x038e.
     */
    public static final int top=0x7f0a0389;
    public static final int topPanel=0x7f0a038a;
    public static final int top_layout=0x7f0a038e;
    public static final int touch_outside=0x7f0a0390;
    public static final int transition_current_scene=0x7f0a0393;
    public static final int transition_layout_save=0x7f0a0394;
    public static final int transition_position=0x7f0a0395;
    public static final int transition_scene_layoutid_cache=0x7f0a0396;
    public static final int transition_transform=0x7f0a0397;
    /**
     * triangle (0x0398) is followed directly by tv_tab_title at 0x03b3, a gap of 26 unused values
     * within this table.
     */
    public static final int triangle=0x7f0a0398;
    public static final int tv_tab_title=0x7f0a03b3;
    public static final int tv_title=0x7f0a03b4;
    public static final int unchecked=0x7f0a03b6;
    public static final int uniform=0x7f0a03b8;
    public static final int unlabeled=0x7f0a03b9;
    public static final int unlock=0x7f0a03ba;
    public static final int up=0x7f0a03bb;
    public static final int update=0x7f0a03bc;
    public static final int upper=0x7f0a03be;
    public static final int vertical_only=0x7f0a03c3;
    public static final int video_decoder_gl_surface_view=0x7f0a03c5;
    /**
     * The view_ fields from view_default_animation (0x03c8) to view_tree_view_model_store_owner
     * (0x03d4) leave only 0x03ca unused in that stretch.
     */
    public static final int view_default_animation=0x7f0a03c8;
    public static final int view_default_height=0x7f0a03c9;
    public static final int view_movie_id=0x7f0a03cb;
    public static final int view_movie_index=0x7f0a03cc;
    public static final int view_offset_helper=0x7f0a03cd;
    public static final int view_pager=0x7f0a03ce;
    public static final int view_selected=0x7f0a03cf;
    public static final int view_transition=0x7f0a03d0;
    /**
     * The four view_tree_ fields hold 0x03d1 to 0x03d4 in order. visible and
     * visible_removing_fragment_view_tag continue at 0x03d5 and 0x03d6.
     */
    public static final int view_tree_lifecycle_owner=0x7f0a03d1;
    public static final int view_tree_on_back_pressed_dispatcher_owner=0x7f0a03d2;
    public static final int view_tree_saved_state_registry_owner=0x7f0a03d3;
    public static final int view_tree_view_model_store_owner=0x7f0a03d4;
    public static final int visible=0x7f0a03d5;
    public static final int visible_removing_fragment_view_tag=0x7f0a03d6;
    public static final int webview=0x7f0a03d8;
    public static final int west=0x7f0a03d9;
    /**
     * when_playing is 0x7f0a03da and withinBounds jumps to 0x7f0a03eb. The sixteen values between
     * them are not declared here.
     */
    public static final int when_playing=0x7f0a03da;
    public static final int withinBounds=0x7f0a03eb;
    public static final int wrap=0x7f0a03ed;
    public static final int wrap_content=0x7f0a03ee;
    public static final int wrap_content_constrained=0x7f0a03ef;
    public static final int x_left=0x7f0a03f0;
    public static final int x_right=0x7f0a03f1;
    public static final int zero_corner_chip=0x7f0a03f3;
    /**
     * The declarations end with zoom at 0x7f0a03f4. The low halves declared here all fit well
     * below 0x0400, and any new field needs a value not already taken above.
     */
    public static final int zoom=0x7f0a03f4;
}
