/*
 * Holds one public static int for each named drawable, so that a name such as bg_room_def can be
 * turned into a fixed integer id by reading R$drawable.bg_room_def. There is no logic and no
 * instance state. Every value is set by its initializer when the class is first initialized, and
 * after that it is only read unless something assigns to it. Field values rise strictly as the
 * names go down in sorted order, so sorting by id and sorting by name give the same order. The
 * fields are not final, so they are not compile-time constants: the compiler does not inline them,
 * and they cannot be used as switch case labels or annotation values.
 */
package com.fenvebex.stickman.fighting.squad.idle.master;

/**
 * The class is final, so it cannot be subclassed. All of its fields are static, so no instance is
 * needed to read an id, and an instance would carry no data of its own.
 */
public final class R$drawable {
    /**
     * The block of bg_ fields that starts here is contiguous. Each value is exactly one more than
     * the one before it, from 2131230847 here to bg_white_rounded_8 at 2131231180. That is 334
     * fields and 333 steps. Because these are plain mutable statics, assigning to any of them
     * changes the value every later reader sees in the process, with no synchronization.
     */
    public static int bg_add_music = 2131230847;
    public static int bg_add_to_playlist = 2131230848;
    public static int bg_backpack_count_badge = 2131230849;
    public static int bg_badge_wall_item = 2131230850;
    public static int bg_black_rounded_8 = 2131230851;
    public static int bg_button_border_gray = 2131230852;
    public static int bg_chat_input = 2131230853;
    public static int bg_chat_input_container = 2131230854;
    public static int bg_chat_input_room = 2131230855;
    public static int bg_chat_input_send_room = 2131230856;
    public static int bg_chat_item = 2131230857;
    public static int bg_chat_list_count = 2131230858;
    public static int bg_chat_message_view = 2131230859;
    public static int bg_chat_official = 2131230860;
    public static int bg_chat_official_dot = 2131230861;
    public static int bg_chat_room_compliance_notice = 2131230862;
    public static int bg_chat_room_gift_message = 2131230863;
    public static int bg_chat_room_mode_card = 2131230864;
    public static int bg_chat_room_mode_preview = 2131230865;
    public static int bg_chat_room_mode_use_btn = 2131230866;
    public static int bg_chat_room_notice_message = 2131230867;
    /**
     * bg_combo_view_selector is 2131230868, one above bg_chat_room_notice_message at 2131230867.
     * The step of one still holds here even though the prefix changes from bg_chat_ to bg_combo_.
     */
    public static int bg_combo_view_selector = 2131230868;
    public static int bg_common = 2131230869;
    public static int bg_common_confirm_dialog = 2131230870;
    public static int bg_common_loading = 2131230871;
    public static int bg_cp_exp_progress = 2131230872;
    public static int bg_cp_link = 2131230873;
    /**
     * The seven bg_cp_lv_ fields form an unbroken run in which the field for level n equals
     * 2131230873 + n. For example, lv_1 is 2131230874 and lv_7 is 2131230880. Computing an id from
     * a level number relies on this run staying contiguous and on n staying between 1 and 7.
     * Reading the named field does not depend on either condition.
     */
    public static int bg_cp_lv_1 = 2131230874;
    public static int bg_cp_lv_2 = 2131230875;
    public static int bg_cp_lv_3 = 2131230876;
    public static int bg_cp_lv_4 = 2131230877;
    public static int bg_cp_lv_5 = 2131230878;
    public static int bg_cp_lv_6 = 2131230879;
    public static int bg_cp_lv_7 = 2131230880;
    public static int bg_cp_msg = 2131230881;
    public static int bg_custom_emotion_rule_confirm = 2131230882;
    public static int bg_custom_emotion_rule_dialog = 2131230883;
    public static int bg_customer_service = 2131230884;
    public static int bg_customer_service_count = 2131230885;
    public static int bg_delete_music = 2131230886;
    public static int bg_dialog_cancel_button = 2131230887;
    public static int bg_dialog_common = 2131230888;
    public static int bg_dialog_confirm_button = 2131230889;
    public static int bg_dialog_cp = 2131230890;
    public static int bg_dialog_cp_button_accept = 2131230891;
    public static int bg_dialog_cp_button_reject = 2131230892;
    public static int bg_diamond_ex_gold = 2131230893;
    public static int bg_float_lucky_bag = 2131230894;
    public static int bg_float_play_game = 2131230895;
    public static int bg_float_play_lucky_bag = 2131230896;
    public static int bg_float_send_big_gift = 2131230897;
    public static int bg_float_send_lucky_gift = 2131230898;
    public static int bg_game_frame = 2131230899;
    public static int bg_game_top = 2131230900;
    /**
     * bg_gift_count_option (2131230901) and bg_gift_count_panel (2131230902) differ only in the
     * last word. Their ids are adjacent only because "option" sorts directly before "panel". They
     * are separate drawables, so neither id is derived from the other.
     */
    public static int bg_gift_count_option = 2131230901;
    public static int bg_gift_count_panel = 2131230902;
    public static int bg_gift_exp_addon_track = 2131230903;
    public static int bg_gift_exp_badge = 2131230904;
    public static int bg_gift_exp_progress = 2131230905;
    public static int bg_gift_exp_track = 2131230906;
    public static int bg_gift_float_vip7 = 2131230907;
    public static int bg_gift_item_selected_gradient = 2131230908;
    public static int bg_gift_item_selector = 2131230909;
    public static int bg_gift_mic_avatar = 2131230910;
    public static int bg_gift_mic_avatar_selected = 2131230911;
    public static int bg_gift_mode_btn = 2131230912;
    public static int bg_gift_popup_panel = 2131230913;
    public static int bg_gift_popup_view_send_btn = 2131230914;
    public static int bg_gift_send_btn_gold = 2131230915;
    /**
     * Each field ending in _ar sits one above the field with the same name minus that suffix.
     * bg_gift_send_btn_gold is 2131230915 and bg_gift_send_btn_gold_ar is 2131230916. The same
     * holds for bg_gift_send_count and bg_gift_send_count_ar (2131230917 and 2131230918), and for
     * the pairs at 180–181 and 184–185. The plus-one offset holds only because no other name sorts
     * between the two.
     */
    public static int bg_gift_send_btn_gold_ar = 2131230916;
    public static int bg_gift_send_count = 2131230917;
    public static int bg_gift_send_count_ar = 2131230918;
    public static int bg_global_effect_group = 2131230919;
    public static int bg_home_chat_avatar = 2131230920;
    public static int bg_home_chat_avatar_rect = 2131230921;
    public static int bg_home_chat_badge = 2131230922;
    public static int bg_home_chat_intro = 2131230923;
    public static int bg_home_chat_item_card = 2131230924;
    public static int bg_home_chat_official_entry = 2131230925;
    public static int bg_home_chat_tag = 2131230926;
    public static int bg_home_discover_bottle_card = 2131230927;
    public static int bg_home_discover_chip = 2131230928;
    public static int bg_home_discover_game_card = 2131230929;
    public static int bg_home_discover_icon_panel = 2131230930;
    public static int bg_home_game_balance = 2131230931;
    public static int bg_home_game_coin_card = 2131230932;
    public static int bg_home_game_item_title = 2131230933;
    public static int bg_home_game_list_panel = 2131230934;
    public static int bg_home_game_purchase = 2131230935;
    public static int bg_home_me_gradient = 2131230936;
    public static int bg_home_me_settings_panel = 2131230937;
    /**
     * The my_room tab has three ids in sorted order: the plain name 2131230938, then _selected
     * 2131230939, then _unselected 2131230940. Telling the states apart by id means comparing
     * against each field, because the state is not encoded in the value.
     */
    public static int bg_home_my_room_tab = 2131230938;
    public static int bg_home_my_room_tab_selected = 2131230939;
    public static int bg_home_my_room_tab_unselected = 2131230940;
    public static int bg_home_popular_banner_round = 2131230941;
    /**
     * In this triple the selector field sorts between its two state fields: _selected 2131230942,
     * _selector 2131230943, _unselected 2131230944. The same layout appears for the recharge
     * country options at 218–220, at 2131231060 to 2131231062.
     */
    public static int bg_home_popular_country_selected = 2131230942;
    public static int bg_home_popular_country_selector = 2131230943;
    public static int bg_home_popular_country_unselected = 2131230944;
    public static int bg_home_popular_room_scrim = 2131230945;
    public static int bg_home_rank_charm = 2131230946;
    public static int bg_home_rank_game = 2131230947;
    public static int bg_home_rank_room = 2131230948;
    public static int bg_home_rank_wealth = 2131230949;
    public static int bg_home_room_page = 2131230950;
    public static int bg_home_room_tab_indicator = 2131230951;
    public static int bg_hot_num = 2131230952;
    public static int bg_invite_accept = 2131230953;
    public static int bg_invite_reject = 2131230954;
    public static int bg_invite_user = 2131230955;
    public static int bg_level_card_charm = 2131230956;
    public static int bg_level_card_game = 2131230957;
    public static int bg_level_card_wealth = 2131230958;
    public static int bg_level_exp_panel = 2131230959;
    public static int bg_level_list_container = 2131230960;
    public static int bg_level_progress = 2131230961;
    public static int bg_level_tab = 2131230962;
    public static int bg_level_tab_bar = 2131230963;
    public static int bg_level_tab_selected = 2131230964;
    public static int bg_level_tab_unselected = 2131230965;
    /**
     * The bg_lk_ group follows the same state pattern as the triples above. The amount entries are
     * the plain name, _def, _selected and _selector, at 2131230966 to 2131230969. The num entries
     * are the plain name, _selected and _selector, at 2131230971 to 2131230973. The amount group
     * has the extra _def entry, so the two groups do not line up position for position.
     */
    public static int bg_lk_amount = 2131230966;
    public static int bg_lk_amount_def = 2131230967;
    public static int bg_lk_amount_selected = 2131230968;
    public static int bg_lk_amount_selector = 2131230969;
    public static int bg_lk_btn = 2131230970;
    public static int bg_lk_num = 2131230971;
    public static int bg_lk_num_selected = 2131230972;
    public static int bg_lk_num_selector = 2131230973;
    public static int bg_lk_send = 2131230974;
    public static int bg_login = 2131230975;
    public static int bg_login_btn = 2131230976;
    public static int bg_login_dev_gradient = 2131230977;
    public static int bg_login_logo_gradient = 2131230978;
    public static int bg_login_primary_button = 2131230979;
    public static int bg_lucky_bag_amount_footer = 2131230980;
    public static int bg_lucky_bag_amount_option = 2131230981;
    public static int bg_lucky_bag_badge = 2131230982;
    public static int bg_lucky_bag_chip = 2131230983;
    public static int bg_lucky_bag_input = 2131230984;
    public static int bg_lucky_bag_res = 2131230985;
    public static int bg_lucky_bag_result_list = 2131230986;
    public static int bg_lucky_bag_send_btn = 2131230987;
    public static int bg_lucky_bag_send_panel = 2131230988;
    public static int bg_main_tab = 2131230989;
    public static int bg_main_tab_select = 2131230990;
    public static int bg_me_btn = 2131230991;
    public static int bg_me_card = 2131230992;
    public static int bg_me_diamond = 2131230993;
    public static int bg_me_info_card = 2131230994;
    public static int bg_me_purchase = 2131230995;
    public static int bg_me_vip = 2131230996;
    public static int bg_me_wallet = 2131230997;
    public static int bg_mic_operate_item = 2131230998;
    public static int bg_mic_score_border = 2131230999;
    public static int bg_mini_room = 2131231000;
    public static int bg_mini_room_avatar_ring = 2131231001;
    public static int bg_mini_room_close = 2131231002;
    public static int bg_mini_room_live_badge = 2131231003;
    public static int bg_mini_room_panel = 2131231004;
    public static int bg_msg_common = 2131231005;
    public static int bg_music_add_button = 2131231006;
    public static int bg_music_control_button = 2131231007;
    public static int bg_music_control_button_circle = 2131231008;
    public static int bg_music_item_select = 2131231009;
    public static int bg_music_player_panel = 2131231010;
    public static int bg_music_rounded = 2131231011;
    public static int bg_music_search_input = 2131231012;
    public static int bg_music_sel = 2131231013;
    public static int bg_music_status = 2131231014;
    public static int bg_music_volume_panel = 2131231015;
    public static int bg_my_rank_ch = 2131231016;
    public static int bg_my_rank_ga = 2131231017;
    public static int bg_my_rank_lc = 2131231018;
    public static int bg_my_rank_ro = 2131231019;
    public static int bg_my_rank_we = 2131231020;
    public static int bg_my_room = 2131231021;
    public static int bg_new_message_btn = 2131231022;
    public static int bg_new_message_btn_ar = 2131231023;
    public static int bg_one_user_combo = 2131231024;
    public static int bg_online_user_mic_tag = 2131231025;
    public static int bg_online_user_search_btn = 2131231026;
    public static int bg_online_user_search_btn_ar = 2131231027;
    public static int bg_online_user_search_input = 2131231028;
    public static int bg_pf_cp = 2131231029;
    public static int bg_play_list_add_music = 2131231030;
    public static int bg_private_chat_gift_card = 2131231031;
    public static int bg_private_chat_gift_return = 2131231032;
    public static int bg_private_chat_my = 2131231033;
    public static int bg_private_chat_share_room_avatar = 2131231034;
    public static int bg_private_chat_share_room_card = 2131231035;
    public static int bg_private_chat_share_room_join = 2131231036;
    public static int bg_private_chat_target = 2131231037;
    public static int bg_private_chat_track_btn = 2131231038;
    public static int bg_private_chat_transfer_card = 2131231039;
    public static int bg_private_chat_user_card = 2131231040;
    public static int bg_profile_edit_button = 2131231041;
    public static int bg_profile_stat = 2131231042;
    public static int bg_profile_stats = 2131231043;
    public static int bg_rank_ch = 2131231044;
    public static int bg_rank_ga = 2131231045;
    public static int bg_rank_lc = 2131231046;
    public static int bg_rank_ro = 2131231047;
    /**
     * bg_rank_top3 and bg_rank_top_1 to bg_rank_top_3 are four distinct fields. top3 comes first
     * (2131231048) because the character '3' sorts before '_'. After it, top_1, top_2 and top_3
     * run 2131231049 to 2131231051, so top_n equals 2131231048 + n.
     */
    public static int bg_rank_top3 = 2131231048;
    public static int bg_rank_top_1 = 2131231049;
    public static int bg_rank_top_2 = 2131231050;
    public static int bg_rank_top_3 = 2131231051;
    public static int bg_rank_we = 2131231052;
    public static int bg_rechage_gold_top = 2131231053;
    public static int bg_rechage_prod = 2131231054;
    public static int bg_recharge_card = 2131231055;
    public static int bg_recharge_channel = 2131231056;
    public static int bg_recharge_channel_row = 2131231057;
    public static int bg_recharge_content_card = 2131231058;
    public static int bg_recharge_content_card2 = 2131231059;
    public static int bg_recharge_country_option_selected = 2131231060;
    public static int bg_recharge_country_option_selector = 2131231061;
    public static int bg_recharge_country_option_unselected = 2131231062;
    public static int bg_recharge_diamond_top = 2131231063;
    public static int bg_recharge_exchage = 2131231064;
    public static int bg_recharge_exchange_button = 2131231065;
    public static int bg_recharge_gold_item_footer = 2131231066;
    public static int bg_recharge_item = 2131231067;
    public static int bg_recharge_page_diamond = 2131231068;
    public static int bg_recharge_page_gold = 2131231069;
    public static int bg_recharge_pay_indicator = 2131231070;
    public static int bg_recharge_tab = 2131231071;
    public static int bg_recharge_tab_selected = 2131231072;
    public static int bg_recharge_tabs = 2131231073;
    /**
     * The bg_register_ fields run contiguously from 2131231074 to 2131231079. Within that run the
     * two gender fields are adjacent, female 2131231077 and male 2131231078, only because of their
     * alphabetical order.
     */
    public static int bg_register_avatar = 2131231074;
    public static int bg_register_camera = 2131231075;
    public static int bg_register_field = 2131231076;
    public static int bg_register_gender_female = 2131231077;
    public static int bg_register_gender_male = 2131231078;
    public static int bg_register_submit = 2131231079;
    public static int bg_rk_date_tab_selected = 2131231080;
    public static int bg_rk_date_tab_selector = 2131231081;
    public static int bg_rk_date_tabs = 2131231082;
    public static int bg_room_avatar_lock_mask = 2131231083;
    public static int bg_room_background_selector = 2131231084;
    public static int bg_room_background_upload_balance = 2131231085;
    public static int bg_room_background_upload_choose_button = 2131231086;
    public static int bg_room_background_upload_day_option = 2131231087;
    public static int bg_room_background_upload_info_card = 2131231088;
    public static int bg_room_background_upload_page = 2131231089;
    public static int bg_room_background_upload_preview_card = 2131231090;
    public static int bg_room_background_upload_preview_info = 2131231091;
    public static int bg_room_background_upload_preview_mask = 2131231092;
    public static int bg_room_background_upload_preview_mic = 2131231093;
    public static int bg_room_background_upload_selector = 2131231094;
    public static int bg_room_background_upload_submit = 2131231095;
    public static int bg_room_chat_dialog = 2131231096;
    public static int bg_room_def = 2131231097;
    /**
     * The six room frame fields follow the rule bg_room_frame_n = 2131231097 + n. For example,
     * frame_1 is 2131231098 and frame_6 is 2131231103. The run starts right after bg_room_def
     * (2131231097), so bg_room_def would also fit the formula at n = 0. Treat that as a
     * coincidence of sorting, not a rule.
     */
    public static int bg_room_frame_1 = 2131231098;
    public static int bg_room_frame_2 = 2131231099;
    public static int bg_room_frame_3 = 2131231100;
    public static int bg_room_frame_4 = 2131231101;
    public static int bg_room_frame_5 = 2131231102;
    public static int bg_room_frame_6 = 2131231103;
    public static int bg_room_id_badge = 2131231104;
    public static int bg_room_info_owner_card = 2131231105;
    public static int bg_room_info_popup = 2131231106;
    public static int bg_room_info_popup_settings = 2131231107;
    public static int bg_room_info_popup_tab_selector = 2131231108;
    public static int bg_room_info_popup_tabs_bg = 2131231109;
    public static int bg_room_info_view = 2131231110;
    public static int bg_room_input = 2131231111;
    public static int bg_room_kickout_confirm = 2131231112;
    public static int bg_room_kickout_time_item = 2131231113;
    public static int bg_room_more_action_icon = 2131231114;
    public static int bg_room_music_expand = 2131231115;
    public static int bg_room_music_hide = 2131231116;
    public static int bg_room_rank_date_tab_selector = 2131231117;
    public static int bg_room_rank_period_container = 2131231118;
    public static int bg_room_rank_period_selected = 2131231119;
    /**
     * The three podium fields run 2131231119 + n for n from 1 to 3. That formula is separate from
     * the bg_rank_top_ run at 206–209, which uses its own base of 2131231048.
     */
    public static int bg_room_rank_podium_top1 = 2131231120;
    public static int bg_room_rank_podium_top2 = 2131231121;
    public static int bg_room_rank_podium_top3 = 2131231122;
    public static int bg_room_rank_stat = 2131231123;
    public static int bg_room_rank_tab_normal = 2131231124;
    public static int bg_room_rank_tab_selected = 2131231125;
    public static int bg_room_rank_type_tab_selector = 2131231126;
    public static int bg_room_stat = 2131231127;
    public static int bg_room_user_admin_btn_add = 2131231128;
    public static int bg_room_user_admin_btn_minus = 2131231129;
    public static int bg_room_user_dialog = 2131231130;
    public static int bg_room_user_gift = 2131231131;
    public static int bg_room_user_popup = 2131231132;
    public static int bg_room_user_report_btn = 2131231133;
    public static int bg_rtc_voice_progress = 2131231134;
    public static int bg_search_input = 2131231135;
    public static int bg_search_room_card = 2131231136;
    public static int bg_search_room_chip = 2131231137;
    public static int bg_search_room_icon_primary = 2131231138;
    public static int bg_search_room_icon_secondary = 2131231139;
    public static int bg_search_room_input = 2131231140;
    public static int bg_sign_in_button = 2131231141;
    /**
     * The three sign-in day states run in sorted order: current 2131231142, normal 2131231143,
     * signed 2131231144. They sit between bg_sign_in_button and bg_sign_in_dialog.
     */
    public static int bg_sign_in_day_current = 2131231142;
    public static int bg_sign_in_day_normal = 2131231143;
    public static int bg_sign_in_day_signed = 2131231144;
    public static int bg_sign_in_dialog = 2131231145;
    public static int bg_sign_in_reward_panel = 2131231146;
    public static int bg_store_bottom_bar = 2131231147;
    public static int bg_store_page = 2131231148;
    public static int bg_store_primary_button = 2131231149;
    public static int bg_store_product_card = 2131231150;
    public static int bg_store_product_card_selected = 2131231151;
    public static int bg_store_secondary_button = 2131231152;
    public static int bg_store_tab_layout = 2131231153;
    public static int bg_system_msg = 2131231154;
    public static int bg_tag_orange = 2131231155;
    public static int bg_title_action_button = 2131231156;
    public static int bg_topup_country_select = 2131231157;
    public static int bg_transfer_confirm_button = 2131231158;
    public static int bg_transfer_dialog = 2131231159;
    public static int bg_transfer_input_line = 2131231160;
    public static int bg_treasure_box_chip = 2131231161;
    public static int bg_treasure_box_close = 2131231162;
    public static int bg_treasure_box_dialog = 2131231163;
    public static int bg_treasure_box_hero = 2131231164;
    public static int bg_treasure_box_icon_panel = 2131231165;
    public static int bg_treasure_box_level_card = 2131231166;
    public static int bg_treasure_box_progress = 2131231167;
    public static int bg_treasure_box_reward_panel = 2131231168;
    /**
     * The bg_vip_ fields run from 2131231169 to 2131231177 with no break. The block of consecutive
     * values then ends three fields later, at bg_white_rounded_8.
     */
    public static int bg_vip_buy_button = 2131231169;
    public static int bg_vip_buy_page = 2131231170;
    public static int bg_vip_feature_label = 2131231171;
    public static int bg_vip_footer_bar = 2131231172;
    public static int bg_vip_hero_border = 2131231173;
    public static int bg_vip_icon = 2131231174;
    public static int bg_vip_panel = 2131231175;
    public static int bg_vip_privilege_card = 2131231176;
    public static int bg_vip_privilege_hero = 2131231177;
    public static int bg_visitors_badge = 2131231178;
    public static int bg_webview_progress = 2131231179;
    public static int bg_white_rounded_8 = 2131231180;
    /**
     * Here the one-per-field step breaks. button_select is 2131231191, eleven above
     * bg_white_rounded_8 at 2131231180. From this point on the gaps vary, so no offset worked out
     * from the bg_ block carries over into the fields below.
     */
    public static int button_select = 2131231191;
    public static int button_style_selector = 2131231192;
    public static int button_unselect = 2131231193;
    public static int chat_face_delete_btn_icon = 2131231194;
    /**
     * divider_home_me_settings is 2131231219, 25 above chat_face_delete_btn_icon at 2131231194.
     * halo_background then follows 7 later at 2131231226, so neighbouring names in this part of
     * the list are not neighbouring numbers.
     */
    public static int divider_home_me_settings = 2131231219;
    public static int halo_background = 2131231226;
    /**
     * The ic_ fields from here down have irregular gaps: 2131231234 for ic_camera, then 2131231237
     * for ic_coin, with 2131231238 to 2131231243 consecutive after it. Anything looking up an icon
     * must read the named field, not step from a neighbouring one.
     */
    public static int ic_camera = 2131231234;
    public static int ic_coin = 2131231237;
    public static int ic_dashboard_black_24dp = 2131231238;
    public static int ic_edit = 2131231239;
    public static int ic_gift_mic_selector = 2131231240;
    public static int ic_gift_users_selecor = 2131231241;
    public static int ic_help_circle = 2131231242;
    public static int ic_home_black_24dp = 2131231243;
    public static int ic_loading_spinner = 2131231245;
    public static int ic_more_room_rank = 2131231249;
    public static int ic_notifications_black_24dp = 2131231254;
    public static int ic_pause_icon = 2131231255;
    public static int ic_profile_follow_selector = 2131231256;
    public static int ic_room_user_local_mute = 2131231257;
    public static int ic_treasure_box_1 = 2131231259;
    public static int ic_treasure_box_2 = 2131231260;
    public static int ic_treasure_box_3 = 2131231261;
    public static int ic_treasure_box_4 = 2131231262;
    public static int ic_treasure_box_5 = 2131231263;
    /**
     * item_background (2131231265) and loading_animated_drawable (2131231266) are adjacent. After
     * them, red_point jumps 94 to 2131231360.
     */
    public static int item_background = 2131231265;
    public static int loading_animated_drawable = 2131231266;
    public static int red_point = 2131231360;
    /**
     * view_input_edit, at 2131231386, holds the largest value in the class and ends the sorted
     * sequence. A new name that sorts after it would need a larger value to keep the id order and
     * the name order in step.
     */
    public static int view_input_edit = 2131231386;

    /**
     * The constructor takes no arguments and does nothing, exactly like the default constructor
     * Java would otherwise supply. Being public, it lets other code create instances, but those
     * instances hold no per-object data.
     */
    public R$drawable() {
    }
}
