/*
 * Maps each mipmap resource name to the integer ID that Android resource lookups take, so other
 * code names an image by field instead of by raw number. Each member is a public static int read
 * at run time, and nothing here computes or checks a value. IDs rise in the same order as the
 * names sort. That ordering lets offset arithmetic work inside some numbered runs and fail in
 * others, as traced below.
 */
package com.fenvebex.stickman.fighting.squad.idle.master;

/**
 * The fields are not final, so they are not compile-time constants. A read fetches the current
 * value at run time, and none of them can serve as a switch case label, which needs a constant
 * expression; branch on these IDs with if-else instead.
 */
public final class R$mipmap {
    /**
     * app_icon holds the lowest value here, 2131689472. From it through ic_whatsapp each following
     * field is one greater, so those 261 fields cover 2131689472 to 2131689732 with no gap.
     */
    public static int app_icon = 2131689472;
    public static int beach_bg = 2131689473;
    public static int beach_fishingrod = 2131689474;
    public static int beach_fishingrod_move = 2131689475;
    public static int beach_lang = 2131689476;
    public static int beach_water = 2131689477;
    /**
     * The four bottle_ fields form one run, 2131689478 to 2131689481, in name order get, msg,
     * send, v.
     */
    public static int bottle_get = 2131689478;
    public static int bottle_msg = 2131689479;
    public static int bottle_send = 2131689480;
    public static int bottle_v = 2131689481;
    public static int game_icon = 2131689482;
    public static int ic_arrow_right = 2131689483;
    public static int ic_audio_wave = 2131689484;
    public static int ic_avatar_default = 2131689485;
    public static int ic_back_white = 2131689486;
    public static int ic_chat_official = 2131689487;
    public static int ic_clear = 2131689488;
    public static int ic_close = 2131689489;
    public static int ic_close_x = 2131689490;
    public static int ic_coin = 2131689491;
    public static int ic_coin_plus = 2131689492;
    public static int ic_coin_transfer = 2131689493;
    public static int ic_common_diamond = 2131689494;
    public static int ic_copy = 2131689495;
    public static int ic_copy_link = 2131689496;
    public static int ic_counter_btn = 2131689497;
    public static int ic_country_hot = 2131689498;
    public static int ic_cp_love_link = 2131689499;
    public static int ic_create_room = 2131689500;
    /**
     * ic_dice0 to ic_dice6 run from 2131689501 to 2131689507 with single-digit suffixes, so
     * ic_dice0 + n lands on ic_diceN for n from 0 to 6; n = 7 gives 2131689508, which is
     * ic_empty_list.
     */
    public static int ic_dice0 = 2131689501;
    public static int ic_dice1 = 2131689502;
    public static int ic_dice2 = 2131689503;
    public static int ic_dice3 = 2131689504;
    public static int ic_dice4 = 2131689505;
    public static int ic_dice5 = 2131689506;
    public static int ic_dice6 = 2131689507;
    public static int ic_empty_list = 2131689508;
    public static int ic_empty_room_list = 2131689509;
    public static int ic_facebook = 2131689510;
    public static int ic_float_game_icon_fire = 2131689511;
    public static int ic_game_placeholder = 2131689512;
    public static int ic_gift_combo = 2131689513;
    public static int ic_gift_combo_active = 2131689514;
    public static int ic_gift_count_tip = 2131689515;
    public static int ic_gift_exp = 2131689516;
    /**
     * Each plain gift icon sits just before its _selected variant: ic_gift_mic is 2131689517 and
     * ic_gift_mic_selected is 2131689518, then ic_gift_users is 2131689520 and
     * ic_gift_users_selected is 2131689521. ic_gift_redirect between the two pairs breaks any
     * fixed stride across them.
     */
    public static int ic_gift_mic = 2131689517;
    public static int ic_gift_mic_selected = 2131689518;
    public static int ic_gift_redirect = 2131689519;
    public static int ic_gift_users = 2131689520;
    public static int ic_gift_users_selected = 2131689521;
    public static int ic_gold_box = 2131689522;
    public static int ic_google = 2131689523;
    /**
     * ic_guess0 to ic_guess3 occupy 2131689524 to 2131689527, and ic_guess_btn follows at
     * 2131689528, so ic_guess0 + 4 yields ic_guess_btn rather than a fifth numbered entry.
     */
    public static int ic_guess0 = 2131689524;
    public static int ic_guess1 = 2131689525;
    public static int ic_guess2 = 2131689526;
    public static int ic_guess3 = 2131689527;
    public static int ic_guess_btn = 2131689528;
    public static int ic_home_rank = 2131689529;
    public static int ic_home_search = 2131689530;
    public static int ic_instagram = 2131689531;
    public static int ic_invitation = 2131689532;
    public static int ic_like_room = 2131689533;
    public static int ic_logo_frame = 2131689534;
    public static int ic_lover_frame = 2131689535;
    public static int ic_lucky_bag = 2131689536;
    public static int ic_lucky_bag_close = 2131689537;
    /**
     * Each ic_lv_ family holds eight consecutive IDs with suffixes 1 to 8, and the families follow
     * one another. ic_lv_charm_1 + 8 = 2131689546 is ic_lv_game_1, so level offsets must stay
     * within 0 to 7 of a family's first field.
     */
    public static int ic_lv_charm_1 = 2131689538;
    public static int ic_lv_charm_2 = 2131689539;
    public static int ic_lv_charm_3 = 2131689540;
    public static int ic_lv_charm_4 = 2131689541;
    public static int ic_lv_charm_5 = 2131689542;
    public static int ic_lv_charm_6 = 2131689543;
    public static int ic_lv_charm_7 = 2131689544;
    public static int ic_lv_charm_8 = 2131689545;
    public static int ic_lv_game_1 = 2131689546;
    public static int ic_lv_game_2 = 2131689547;
    public static int ic_lv_game_3 = 2131689548;
    public static int ic_lv_game_4 = 2131689549;
    public static int ic_lv_game_5 = 2131689550;
    public static int ic_lv_game_6 = 2131689551;
    public static int ic_lv_game_7 = 2131689552;
    public static int ic_lv_game_8 = 2131689553;
    /**
     * ic_lv_room_1 is 2131689554, exactly 8 above ic_lv_game_1 and 16 above ic_lv_charm_1, because
     * the families lie back to back.
     */
    public static int ic_lv_room_1 = 2131689554;
    public static int ic_lv_room_2 = 2131689555;
    public static int ic_lv_room_3 = 2131689556;
    public static int ic_lv_room_4 = 2131689557;
    public static int ic_lv_room_5 = 2131689558;
    public static int ic_lv_room_6 = 2131689559;
    public static int ic_lv_room_7 = 2131689560;
    public static int ic_lv_room_8 = 2131689561;
    public static int ic_lv_wealth_1 = 2131689562;
    public static int ic_lv_wealth_2 = 2131689563;
    public static int ic_lv_wealth_3 = 2131689564;
    public static int ic_lv_wealth_4 = 2131689565;
    public static int ic_lv_wealth_5 = 2131689566;
    public static int ic_lv_wealth_6 = 2131689567;
    public static int ic_lv_wealth_7 = 2131689568;
    public static int ic_lv_wealth_8 = 2131689569;
    /**
     * ic_lv_wealth_8_1 takes 2131689570, directly after ic_lv_wealth_8 at 2131689569, so the
     * wealth family spans nine IDs; ic_lv_wealth_1 + 8 reaches this field, not ic_main_tab_chat.
     */
    public static int ic_lv_wealth_8_1 = 2131689570;
    public static int ic_main_tab_chat = 2131689571;
    public static int ic_main_tab_game = 2131689572;
    public static int ic_main_tab_me = 2131689573;
    public static int ic_main_tab_room = 2131689574;
    /**
     * ic_main_tab_select, 2131689575, comes after the four tab IDs 2131689571 to 2131689574
     * because its name sorts last among the ic_main_tab_ fields.
     */
    public static int ic_main_tab_select = 2131689575;
    public static int ic_me_arrow = 2131689576;
    public static int ic_me_backpack = 2131689577;
    public static int ic_me_copy = 2131689578;
    public static int ic_me_edit = 2131689579;
    public static int ic_me_feedback = 2131689580;
    public static int ic_me_info = 2131689581;
    public static int ic_me_level = 2131689582;
    public static int ic_me_setting = 2131689583;
    public static int ic_me_store = 2131689584;
    public static int ic_message_down = 2131689585;
    public static int ic_message_switch = 2131689586;
    public static int ic_messsage_send = 2131689587;
    public static int ic_mic_love = 2131689588;
    public static int ic_mic_point = 2131689589;
    public static int ic_mic_seat_boss = 2131689590;
    public static int ic_mic_seat_boss_lock = 2131689591;
    public static int ic_minimize = 2131689592;
    public static int ic_more_coins = 2131689593;
    public static int ic_more_down = 2131689594;
    /**
     * The ic_music_ fields span 2131689595 to 2131689606 in alphabetical order. ic_music_pause
     * 2131689603 and ic_music_play 2131689604 are adjacent, but ic_music_backward 2131689595 and
     * ic_music_forward 2131689598 are three apart.
     */
    public static int ic_music_backward = 2131689595;
    public static int ic_music_close = 2131689596;
    public static int ic_music_float = 2131689597;
    public static int ic_music_forward = 2131689598;
    public static int ic_music_icon = 2131689599;
    public static int ic_music_list = 2131689600;
    public static int ic_music_mode_loop = 2131689601;
    public static int ic_music_mode_single = 2131689602;
    public static int ic_music_pause = 2131689603;
    public static int ic_music_play = 2131689604;
    public static int ic_music_volume_max = 2131689605;
    public static int ic_music_volume_min = 2131689606;
    public static int ic_my_room_avatar_frame = 2131689607;
    public static int ic_nav_arrow_left = 2131689608;
    /**
     * ic_number0 to ic_number10 follow text order, not numeric order: ic_number1 is 2131689610,
     * ic_number10 is 2131689611 and ic_number2 is 2131689612.
     */
    public static int ic_number0 = 2131689609;
    public static int ic_number1 = 2131689610;
    /**
     * Because ic_number10 sits here, ic_number0 + n matches ic_numberN only for n of 0 or 1. n = 2
     * gives 2131689611, which is ic_number10, and n = 10 gives 2131689619, which is ic_number9, so
     * map digits through an explicit table.
     */
    public static int ic_number10 = 2131689611;
    public static int ic_number2 = 2131689612;
    public static int ic_number3 = 2131689613;
    public static int ic_number4 = 2131689614;
    public static int ic_number5 = 2131689615;
    public static int ic_number6 = 2131689616;
    public static int ic_number7 = 2131689617;
    public static int ic_number8 = 2131689618;
    public static int ic_number9 = 2131689619;
    /**
     * In this pair the active form comes first, 2131689620 before ic_on_mic_inactive at
     * 2131689621. The room toggles below put _off before _on, so check each pair's order before
     * deriving one ID from the other.
     */
    public static int ic_on_mic_active = 2131689620;
    public static int ic_on_mic_inactive = 2131689621;
    public static int ic_online_user_num = 2131689622;
    public static int ic_online_user_search = 2131689623;
    public static int ic_op_mic_gift = 2131689624;
    public static int ic_op_mic_leave = 2131689625;
    public static int ic_op_mic_lock = 2131689626;
    public static int ic_op_mic_lock_all = 2131689627;
    public static int ic_op_mic_profile = 2131689628;
    public static int ic_op_mic_take = 2131689629;
    public static int ic_photo_add = 2131689630;
    public static int ic_photo_delete = 2131689631;
    public static int ic_premium = 2131689632;
    public static int ic_private_chat_send = 2131689633;
    public static int ic_profile_chat = 2131689634;
    public static int ic_profile_dislike = 2131689635;
    public static int ic_profile_home = 2131689636;
    public static int ic_profile_like = 2131689637;
    public static int ic_profile_more = 2131689638;
    public static int ic_profile_track = 2131689639;
    public static int ic_rank_cup = 2131689640;
    public static int ic_recharge_back = 2131689641;
    public static int ic_recharge_down_arrow = 2131689642;
    public static int ic_recharge_tab_active = 2131689643;
    public static int ic_report = 2131689644;
    public static int ic_report_black = 2131689645;
    public static int ic_room_admin = 2131689646;
    public static int ic_room_card_frame = 2131689647;
    public static int ic_room_chat = 2131689648;
    public static int ic_room_chat_btn = 2131689649;
    public static int ic_room_def = 2131689650;
    public static int ic_room_dialog_exit = 2131689651;
    public static int ic_room_edit_circle = 2131689652;
    public static int ic_room_emotion = 2131689653;
    public static int ic_room_exit = 2131689654;
    public static int ic_room_game_btn = 2131689655;
    public static int ic_room_gift_btn = 2131689656;
    public static int ic_room_hot = 2131689657;
    public static int ic_room_input_edit = 2131689658;
    public static int ic_room_lock = 2131689659;
    public static int ic_room_message_btn = 2131689660;
    public static int ic_room_mic_off = 2131689661;
    public static int ic_room_mic_on = 2131689662;
    public static int ic_room_mic_seat = 2131689663;
    public static int ic_room_mic_seat_lock = 2131689664;
    public static int ic_room_minimize = 2131689665;
    public static int ic_room_more_btn = 2131689666;
    public static int ic_room_more_clear_text = 2131689667;
    public static int ic_room_more_dice = 2131689668;
    public static int ic_room_more_effect = 2131689669;
    public static int ic_room_more_gift = 2131689670;
    public static int ic_room_more_lucky_bag = 2131689671;
    public static int ic_room_more_mic = 2131689672;
    public static int ic_room_more_music = 2131689673;
    /**
     * ic_room_more_mute_off 2131689674 comes before ic_room_more_mute_on 2131689675, and the
     * text_off and text_on pair repeats this order at 2131689676 and 2131689677.
     */
    public static int ic_room_more_mute_off = 2131689674;
    public static int ic_room_more_mute_on = 2131689675;
    public static int ic_room_more_text_off = 2131689676;
    public static int ic_room_more_text_on = 2131689677;
    public static int ic_room_more_timing = 2131689678;
    public static int ic_room_music = 2131689679;
    public static int ic_room_notice = 2131689680;
    public static int ic_room_owner = 2131689681;
    public static int ic_room_profile = 2131689682;
    public static int ic_room_rank_bottom = 2131689683;
    public static int ic_room_search = 2131689684;
    public static int ic_room_share = 2131689685;
    public static int ic_room_sub_host = 2131689686;
    public static int ic_room_user_at_btn = 2131689687;
    /**
     * ic_room_user_chat_off and ic_room_user_chat_on are 2131689688 and 2131689689, with off first
     * as in the ic_room_more_ toggles.
     */
    public static int ic_room_user_chat_off = 2131689688;
    public static int ic_room_user_chat_on = 2131689689;
    public static int ic_room_user_follow_add = 2131689690;
    public static int ic_room_user_follow_minus = 2131689691;
    public static int ic_room_user_kick_mic = 2131689692;
    public static int ic_room_user_kick_room = 2131689693;
    public static int ic_room_user_lock_mic = 2131689694;
    public static int ic_room_user_mic_down = 2131689695;
    public static int ic_room_user_minus = 2131689696;
    public static int ic_room_user_plus = 2131689697;
    public static int ic_room_user_profile_btn = 2131689698;
    public static int ic_room_user_report = 2131689699;
    public static int ic_room_user_voice = 2131689700;
    public static int ic_room_user_voice_off = 2131689701;
    public static int ic_room_user_voice_on = 2131689702;
    public static int ic_round_transfer = 2131689703;
    public static int ic_search_clear = 2131689704;
    public static int ic_select_music = 2131689705;
    public static int ic_select_music_def = 2131689706;
    public static int ic_send_img_btn = 2131689707;
    public static int ic_send_to = 2131689708;
    public static int ic_setting_backpack = 2131689709;
    public static int ic_setting_ic = 2131689710;
    public static int ic_store_car_play = 2131689711;
    public static int ic_store_mine = 2131689712;
    /**
     * Store tab icons come in pairs with _active one below _def, from car at 2131689713 and
     * 2131689714 through other at 2131689721 and 2131689722. Each _active field therefore sits at
     * an even offset from ic_store_tab_car_active.
     */
    public static int ic_store_tab_car_active = 2131689713;
    public static int ic_store_tab_car_def = 2131689714;
    public static int ic_store_tab_chat_bubble_active = 2131689715;
    public static int ic_store_tab_chat_bubble_def = 2131689716;
    public static int ic_store_tab_entry_active = 2131689717;
    public static int ic_store_tab_entry_def = 2131689718;
    public static int ic_store_tab_frame_active = 2131689719;
    public static int ic_store_tab_frame_def = 2131689720;
    public static int ic_store_tab_other_active = 2131689721;
    public static int ic_store_tab_other_def = 2131689722;
    public static int ic_store_top = 2131689723;
    /**
     * The ic_tab_ run, 2131689724 to 2131689728, is a separate set of values from ic_main_tab_ at
     * 2131689571 to 2131689574.
     */
    public static int ic_tab_bottle = 2131689724;
    public static int ic_tab_chat = 2131689725;
    public static int ic_tab_games = 2131689726;
    public static int ic_tab_me = 2131689727;
    public static int ic_tab_room = 2131689728;
    public static int ic_user_gift_btn = 2131689729;
    public static int ic_vip_pl_l = 2131689730;
    public static int ic_vip_pl_r = 2131689731;
    public static int ic_whatsapp = 2131689732;
    /**
     * vip_tag_1 is 2131689741, nine above ic_whatsapp at 2131689732, so the one-step run ends
     * before this field. vip_tag_1 to vip_tag_7 then rise by one to 2131689747.
     */
    public static int vip_tag_1 = 2131689741;
    public static int vip_tag_2 = 2131689742;
    public static int vip_tag_3 = 2131689743;
    public static int vip_tag_4 = 2131689744;
    public static int vip_tag_5 = 2131689745;
    public static int vip_tag_6 = 2131689746;
    public static int vip_tag_7 = 2131689747;
    /**
     * vip_tag_big_1 follows vip_tag_7 directly at 2131689748, so vip_tag_1 + 7 already lands on a
     * big tag; the big tags run to 2131689754.
     */
    public static int vip_tag_big_1 = 2131689748;
    public static int vip_tag_big_2 = 2131689749;
    public static int vip_tag_big_3 = 2131689750;
    public static int vip_tag_big_4 = 2131689751;
    public static int vip_tag_big_5 = 2131689752;
    public static int vip_tag_big_6 = 2131689753;
    public static int vip_tag_big_7 = 2131689754;

    /**
     * Every field is static, so an instance carries no data; the values are read through the class
     * name.
     */
    public R$mipmap() {
    }
}
