package com.braneria.sniffle;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int exit_anim = 2130771998;

    public static int open_anim = 2130772011;
  }

  public static final class array {
    private array() {}

    public static int com_google_android_gms_fonts_certs = 2130903041;

    public static int com_google_android_gms_fonts_certs_dev = 2130903042;

    public static int com_google_android_gms_fonts_certs_prod = 2130903043;

    public static int mainReasons = 2130903050;

    public static int preloaded_fonts = 2130903051;
  }

  public static final class attr {
    private attr() {}

    public static int animationDuration = 2130968638;

    public static int ellipsizeTextColor = 2130969150;

    public static int isExpanded = 2130969335;

    public static int lessText = 2130969483;

    public static int moreText = 2130969611;

    public static int visibleLines = 2130970153;
  }

  public static final class color {
    private color() {}

    public static int accent_dark_blue = 2131099673;

    public static int black = 2131099692;

    public static int black_title = 2131099698;

    public static int bluegrey = 2131099703;

    public static int btnColor = 2131099714;

    public static int clickClr = 2131099724;

    public static int colorGray = 2131099730;

    public static int dark_black = 2131099775;

    public static int default_text_color = 2131099778;

    public static int dissableButtonColor = 2131099821;

    public static int error_red = 2131099835;

    public static int grey = 2131099847;

    public static int heading_color = 2131099848;

    public static int hint_color = 2131099851;

    public static int lift_msg_box_color = 2131099852;

    public static int message_text_color = 2131100287;

    public static int mood_chat_line_color = 2131100288;

    public static int mtrl_textinput_default_box_stroke_color = 2131100339;

    public static int neutral_gray = 2131100344;

    public static int offline_color = 2131100348;

    public static int online_color = 2131100349;

    public static int oranage = 2131100350;

    public static int primary_blue = 2131100427;

    public static int purple_200 = 2131100438;

    public static int purple_500 = 2131100439;

    public static int purple_700 = 2131100440;

    public static int radio_button_selector = 2131100441;

    public static int report_text_color = 2131100442;

    public static int success_color = 2131100450;

    public static int success_green = 2131100451;

    public static int teal_200 = 2131100458;

    public static int teal_700 = 2131100459;

    public static int text_color = 2131100461;

    public static int tick_color = 2131100462;

    public static int title_color = 2131100463;

    public static int transparent_bg = 2131100466;

    public static int unselected_tab_color = 2131100469;

    public static int white = 2131100470;
  }

  public static final class dimen {
    private dimen() {}

    public static int fab_margin = 2131166154;

    public static int roundcorner = 2131166831;

    public static int token_16dp = 2131166851;

    public static int token_50dp = 2131166852;
  }

  public static final class drawable {
    private drawable() {}

    public static int add_pet_to_walk_icon = 2131231113;

    public static int ads_view = 2131231114;

    public static int arrow_down = 2131231121;

    public static int back_icon = 2131231124;

    public static int badge_background = 2131231125;

    public static int baseline_check_circle_24 = 2131231126;

    public static int baseline_gps_fixed_24 = 2131231127;

    public static int bg_purple_rounded = 2131231128;

    public static int bg_rounded = 2131231129;

    public static int bg_rounded_purple = 2131231130;

    public static int btn_bg = 2131231131;

    public static int call_icon = 2131231140;

    public static int capture_button = 2131231141;

    public static int carousel_1 = 2131231143;

    public static int carousel_2 = 2131231144;

    public static int carousel_3 = 2131231145;

    public static int chat = 2131231147;

    public static int chat_with_provider_icon = 2131231148;

    public static int check = 2131231149;

    public static int checkbox_custom = 2131231150;

    public static int circle = 2131231151;

    public static int circle_view = 2131231152;

    public static int circular_bg = 2131231153;

    public static int clear_search = 2131231154;

    public static int comment_edt_box = 2131231179;

    public static int content_filter_icon = 2131231199;

    public static int copy = 2131231200;

    public static int divider_rv = 2131231207;

    public static int dog_type_bg = 2131231208;

    public static int dummy_icon = 2131231210;

    public static int edit_dots = 2131231211;

    public static int edit_field_bg = 2131231212;

    public static int edit_text_bg = 2131231213;

    public static int edittext_bg = 2131231215;

    public static int facebook_icon = 2131231361;

    public static int favourites = 2131231364;

    public static int filter_floating_icon = 2131231365;

    public static int frame_layout_bg = 2131231615;

    public static int gallery_picker_icon = 2131231616;

    public static int gmail_icon = 2131231617;

    public static int gmail_round_view = 2131231618;

    public static int grid_round_image_view = 2131231621;

    public static int group_2 = 2131231622;

    public static int ic_add_content = 2131231623;

    public static int ic_add_friend_icon = 2131231624;

    public static int ic_add_icon = 2131231625;

    public static int ic_add_image_icon = 2131231626;

    public static int ic_add_photo = 2131231627;

    public static int ic_add_signature = 2131231628;

    public static int ic_add_video = 2131231629;

    public static int ic_added_ic = 2131231630;

    public static int ic_arrow_left = 2131231634;

    public static int ic_artboard_56__1_ = 2131231635;

    public static int ic_back_arrow_left = 2131231636;

    public static int ic_baseline_check_24 = 2131231638;

    public static int ic_baseline_check_box_24 = 2131231639;

    public static int ic_baseline_crop_square_24 = 2131231640;

    public static int ic_baseline_flash_on_24 = 2131231641;

    public static int ic_baseline_more_vert_24 = 2131231642;

    public static int ic_baseline_photo_camera_24 = 2131231643;

    public static int ic_baseline_share_24 = 2131231644;

    public static int ic_block_icon = 2131231645;

    public static int ic_blue_square_24 = 2131231646;

    public static int ic_bone = 2131231647;

    public static int ic_cameo_icon = 2131231654;

    public static int ic_camera = 2131231655;

    public static int ic_camera_nav = 2131231656;

    public static int ic_cancel_ic = 2131231657;

    public static int ic_chat = 2131231658;

    public static int ic_chat_bubble = 2131231659;

    public static int ic_chat_ic = 2131231660;

    public static int ic_chat_icon = 2131231661;

    public static int ic_click_icon = 2131231665;

    public static int ic_clip = 2131231666;

    public static int ic_close_bottom_sheet_icon = 2131231669;

    public static int ic_confirm_jobs_icon = 2131231670;

    public static int ic_content_filter_icon = 2131231671;

    public static int ic_content_more_btn = 2131231672;

    public static int ic_cookie_added_ic = 2131231673;

    public static int ic_cookie_counter_icon = 2131231674;

    public static int ic_cookies_icon = 2131231675;

    public static int ic_copy = 2131231676;

    public static int ic_date_picker_icon = 2131231677;

    public static int ic_delete = 2131231678;

    public static int ic_delete_icon = 2131231679;

    public static int ic_delete_type_icon = 2131231680;

    public static int ic_dog = 2131231681;

    public static int ic_dog_foot_icon = 2131231682;

    public static int ic_dog_icon = 2131231683;

    public static int ic_done = 2131231684;

    public static int ic_dot_selected = 2131231687;

    public static int ic_facebook_icon = 2131231690;

    public static int ic_facebook_iv = 2131231691;

    public static int ic_fav_icon = 2131231692;

    public static int ic_favourite_icon = 2131231693;

    public static int ic_female = 2131231694;

    public static int ic_filter = 2131231695;

    public static int ic_followers_icon = 2131231697;

    public static int ic_forward = 2131231698;

    public static int ic_forward_small = 2131231699;

    public static int ic_from_fav_icon = 2131231700;

    public static int ic_gmail_icon = 2131231701;

    public static int ic_grid_video_indicator = 2131231702;

    public static int ic_hamburger_icon = 2131231703;

    public static int ic_home_icon = 2131231707;

    public static int ic_image_black_24dp = 2131231708;

    public static int ic_img_icon = 2131231709;

    public static int ic_instagram = 2131231710;

    public static int ic_instagram_icon = 2131231711;

    public static int ic_intro_logo = 2131231712;

    public static int ic_launcher_background = 2131231714;

    public static int ic_launcher_foreground = 2131231715;

    public static int ic_location = 2131231716;

    public static int ic_lock_on = 2131231717;

    public static int ic_login_fb_icon = 2131231718;

    public static int ic_logout = 2131231719;

    public static int ic_male = 2131231723;

    public static int ic_menu_hamburger = 2131231725;

    public static int ic_mic_icon = 2131231726;

    public static int ic_mode_coloured_play = 2131231728;

    public static int ic_mode_coloured_sniffling = 2131231729;

    public static int ic_mode_coloured_wlk = 2131231730;

    public static int ic_nearby_icon = 2131231735;

    public static int ic_new_chat_icon = 2131231736;

    public static int ic_no_cookie_ic = 2131231737;

    public static int ic_not_added_ic = 2131231738;

    public static int ic_notification_icon = 2131231739;

    public static int ic_oval = 2131231740;

    public static int ic_pin_park_icon = 2131231743;

    public static int ic_pin_store_icon = 2131231744;

    public static int ic_places_icon = 2131231745;

    public static int ic_play = 2131231746;

    public static int ic_play_circle_24dp = 2131231747;

    public static int ic_play_mode = 2131231748;

    public static int ic_plus__2_ = 2131231749;

    public static int ic_profile_icon = 2131231750;

    public static int ic_provider = 2131231751;

    public static int ic_provider_hamburger = 2131231752;

    public static int ic_report_content_icon = 2131231754;

    public static int ic_report_user_icon = 2131231755;

    public static int ic_rotate_camera = 2131231756;

    public static int ic_s_facebook_icon = 2131231759;

    public static int ic_s_insta_ic = 2131231760;

    public static int ic_s_twitter_ic = 2131231761;

    public static int ic_s_youtube_ic = 2131231762;

    public static int ic_search_icon = 2131231763;

    public static int ic_selected_chat = 2131231764;

    public static int ic_selected_play = 2131231765;

    public static int ic_selected_snuffle = 2131231766;

    public static int ic_selected_stay = 2131231767;

    public static int ic_selected_walk = 2131231768;

    public static int ic_send_comment = 2131231769;

    public static int ic_setting_icon = 2131231770;

    public static int ic_settings_icon = 2131231771;

    public static int ic_settings_new = 2131231772;

    public static int ic_share_content_ic = 2131231773;

    public static int ic_shit = 2131231774;

    public static int ic_snap_chat_icon = 2131231775;

    public static int ic_snuffle = 2131231776;

    public static int ic_snuffle_mode = 2131231777;

    public static int ic_social_link_bg_ic = 2131231778;

    public static int ic_sound_off = 2131231779;

    public static int ic_sound_on = 2131231780;

    public static int ic_splash_logo = 2131231781;

    public static int ic_splash_name = 2131231782;

    public static int ic_star = 2131231783;

    public static int ic_stay = 2131231789;

    public static int ic_stay_mode = 2131231790;

    public static int ic_stay_mode_coloured = 2131231791;

    public static int ic_support_icon = 2131231792;

    public static int ic_tab_profile_icon = 2131231793;

    public static int ic_thumb_up = 2131231794;

    public static int ic_to_fav_icon = 2131231795;

    public static int ic_toolbar_logo = 2131231796;

    public static int ic_trash = 2131231797;

    public static int ic_twitter_icon = 2131231798;

    public static int ic_un_fav_icon = 2131231799;

    public static int ic_user = 2131231801;

    public static int ic_verified_user = 2131231802;

    public static int ic_walk = 2131231805;

    public static int ic_walk_mode = 2131231806;

    public static int ic_warning = 2131231807;

    public static int ic_white_back = 2131231808;

    public static int ic_yellow_warning = 2131231809;

    public static int ic_youtube = 2131231810;

    public static int ic_youtube_icon = 2131231811;

    public static int intro_1 = 2131231812;

    public static int intro_2 = 2131231813;

    public static int intro_3 = 2131231814;

    public static int invite_bg = 2131231815;

    public static int invite_screen_image = 2131231816;

    public static int item_background = 2131231817;

    public static int iv_check = 2131231818;

    public static int job_details_bottom_sheet_bg = 2131231819;

    public static int job_item_bg = 2131231820;

    public static int job_request_selected_status_bg = 2131231821;

    public static int job_request_unselected_status_bg = 2131231822;

    public static int large_banner = 2131231823;

    public static int left_msg_bg = 2131231824;

    public static int logs_icon = 2131231828;

    public static int map_pin = 2131231837;

    public static int message_baloon = 2131231848;

    public static int message_box = 2131231849;

    public static int my_walk_nav = 2131231897;

    public static int my_walk_selected = 2131231898;

    public static int my_walk_unselected = 2131231899;

    public static int navigation_view_colored = 2131231901;

    public static int new_splash_logo = 2131231902;

    public static int onboard_1 = 2131231916;

    public static int onboard_10 = 2131231917;

    public static int onboard_2 = 2131231918;

    public static int onboard_3 = 2131231919;

    public static int onboard_4 = 2131231920;

    public static int onboard_5 = 2131231921;

    public static int onboard_6 = 2131231922;

    public static int onboard_7 = 2131231923;

    public static int onboard_8 = 2131231924;

    public static int onboard_9 = 2131231925;

    public static int online_offline_tabs_bg = 2131231926;

    public static int pin = 2131232241;

    public static int pin_park = 2131232242;

    public static int pin_store = 2131232243;

    public static int place_holder = 2131232244;

    public static int pop_up_bg = 2131232246;

    public static int profile_detial_placeholder = 2131232249;

    public static int profile_filter_icon = 2131232250;

    public static int provider_img_upload_icon = 2131232253;

    public static int provider_img_upload_item_bg = 2131232254;

    public static int provider_pin_icon = 2131232255;

    public static int provider_track_loc_icon = 2131232256;

    public static int provider_track_loc_icon_svg = 2131232257;

    public static int red_circle = 2131232259;

    public static int reset = 2131232260;

    public static int review_item_bg = 2131232261;

    public static int right_msg_box = 2131232262;

    public static int round_edit_text = 2131232263;

    public static int round_image = 2131232264;

    public static int round_linear_layout = 2131232265;

    public static int round_text_view = 2131232266;

    public static int rounded_bottom_sheet_bg = 2131232267;

    public static int rounded_edit_text = 2131232269;

    public static int rounded_edit_text_support = 2131232270;

    public static int search_box = 2131232271;

    public static int selected_item_background = 2131232272;

    public static int selected_job_location_pin = 2131232273;

    public static int selected_pet_walker_bg = 2131232274;

    public static int shape_circle_black = 2131232275;

    public static int shape_circle_blue = 2131232276;

    public static int shape_circle_green = 2131232277;

    public static int shape_circle_pink = 2131232279;

    public static int shape_circle_pink_dark = 2131232280;

    public static int shape_circle_red = 2131232281;

    public static int shape_circle_yellow = 2131232282;

    public static int small_banner = 2131232283;

    public static int social_nav = 2131232284;

    public static int social_selected = 2131232285;

    public static int social_unselected = 2131232286;

    public static int spinner_background = 2131232287;

    public static int spinner_dropdown_background = 2131232288;

    public static int spinner_item_border = 2131232289;

    public static int splash_name = 2131232290;

    public static int square_button = 2131232291;

    public static int streaming_icon_bg = 2131232292;

    public static int subtract_pet_to_walk_icon = 2131232293;

    public static int support_background = 2131232294;

    public static int tab_bg = 2131232295;

    public static int tab_color_selector = 2131232296;

    public static int tik_tok = 2131232298;

    public static int toolbar_bg = 2131232299;

    public static int top_cornor_radius = 2131232302;

    public static int un_verified_icon = 2131232303;

    public static int unselected_log_icon = 2131232304;

    public static int verified = 2131232305;

    public static int verified_icon = 2131232306;

    public static int video_cropleft = 2131232307;

    public static int video_cropright = 2131232308;

    public static int view_more = 2131232309;

    public static int walk_more_icon_caro = 2131232310;

    public static int yellow_warning = 2131232316;

    public static int youtube = 2131232317;
  }

  public static final class font {
    private font() {}

    public static int roboto = 2131296257;

    public static int roboto_bold = 2131296258;

    public static int roboto_medium = 2131296259;
  }

  public static final class id {
    private id() {}

    public static int CookiePolicy = 2131361804;

    public static int aboutDogDes = 2131361886;

    public static int about_dog = 2131361887;

    public static int acceptTerms = 2131361889;

    public static int action_firstFragment_to_secondFragment = 2131361938;

    public static int action_nav_favourite_to_nav_home2 = 2131361945;

    public static int action_nav_home_to_nav_message = 2131361946;

    public static int action_nav_message_to_nav_profile = 2131361947;

    public static int action_secondFragment_to_thirdFragment = 2131361948;

    public static int addImage = 2131361953;

    public static int addImage2 = 2131361954;

    public static int addImage3 = 2131361955;

    public static int addImage4 = 2131361956;

    public static int addImage5 = 2131361957;

    public static int addProfileImage = 2131361961;

    public static int addProviderImg = 2131361962;

    public static int add_content = 2131361963;

    public static int add_pet_from_walk = 2131361967;

    public static int address = 2131361968;

    public static int addresslayout = 2131361992;

    public static int agree = 2131361995;

    public static int ammountTitle = 2131362004;

    public static int animatedLoader = 2131362014;

    public static int animation_view = 2131362015;

    public static int appIcon = 2131362018;

    public static int appName = 2131362019;

    public static int apply = 2131362020;

    public static int back = 2131362033;

    public static int backBtn = 2131362035;

    public static int backButton = 2131362036;

    public static int backToLogin = 2131362038;

    public static int badgeText = 2131362040;

    public static int banner_view = 2131362043;

    public static int bg_baloon = 2131362049;

    public static int big_image = 2131362050;

    public static int blockAlert = 2131362052;

    public static int blockUserIcon = 2131362053;

    public static int blockUserTxt = 2131362054;

    public static int block_profiles = 2131362055;

    public static int blockedUserProfiles = 2131362056;

    public static int blockedUsersTitle = 2131362057;

    public static int blocked_profile_des = 2131362058;

    public static int blurImage = 2131362061;

    public static int browseGallery = 2131362076;

    public static int btnBookNow = 2131362082;

    public static int btnPayNow = 2131362083;

    public static int btnValidateVoucher = 2131362084;

    public static int btn_list = 2131362087;

    public static int btn_map = 2131362088;

    public static int btns = 2131362089;

    public static int cNPBackToLogin = 2131362101;

    public static int callToProvider = 2131362104;

    public static int cameo = 2131362105;

    public static int cameraPreview = 2131362106;

    public static int cancel = 2131362107;

    public static int cancelJob = 2131362108;

    public static int cancelJoblayout = 2131362109;

    public static int cancelJobll = 2131362110;

    public static int cancelNewPassword = 2131362111;

    public static int captiontxt = 2131362114;

    public static int caroImage = 2131362120;

    public static int carodescription = 2131362121;

    public static int carotitle = 2131362122;

    public static int carroselLayout = 2131362123;

    public static int ccp = 2131362128;

    public static int changeJobStatus = 2131362140;

    public static int changePlan = 2131362141;

    public static int chat = 2131362143;

    public static int chatRv = 2131362144;

    public static int chatWithProvider = 2131362145;

    public static int child_fragment_container = 2131362152;

    public static int closeSheet = 2131362162;

    public static int comment = 2131362178;

    public static int commentBackBtn = 2131362179;

    public static int commentCount = 2131362180;

    public static int commentEditText = 2131362181;

    public static int commentRecyclerView = 2131362182;

    public static int commentTime = 2131362183;

    public static int commenterName = 2131362184;

    public static int confirmAndPay = 2131362191;

    public static int confirmJobRV = 2131362192;

    public static int confirmPassword = 2131362193;

    public static int constraint2 = 2131362197;

    public static int constraint3 = 2131362198;

    public static int constraint4 = 2131362199;

    public static int constraint5 = 2131362200;

    public static int constraintLayout = 2131362201;

    public static int constraintLayout2 = 2131362202;

    public static int constraintLayout3 = 2131362203;

    public static int contact = 2131362206;

    public static int contactName = 2131362207;

    public static int contactNumber = 2131362208;

    public static int contactsRV = 2131362209;

    public static int container = 2131362210;

    public static int containerContent = 2131362211;

    public static int containerDiscount = 2131362212;

    public static int containerDistance = 2131362213;

    public static int containerDuration = 2131362214;

    public static int containerJobsDone = 2131362215;

    public static int containerLanguage = 2131362216;

    public static int containerMenu = 2131362217;

    public static int containerPayout = 2131362218;

    public static int containerTotal = 2131362219;

    public static int containerVoucherField = 2131362220;

    public static int container_exp_cvv = 2131362221;

    public static int container_list_walker = 2131362222;

    public static int container_walker_list_title = 2131362223;

    public static int contents = 2131362230;

    public static int continue_with = 2131362233;

    public static int cookie = 2131362255;

    public static int cookieCount = 2131362256;

    public static int cookieIndicatorL = 2131362257;

    public static int cookies = 2131362258;

    public static int cookiesCount = 2131362259;

    public static int cookiesTxt = 2131362260;

    public static int coordinatorLayout = 2131362262;

    public static int coordinatorLayout2 = 2131362263;

    public static int coordinatorLayout3 = 2131362264;

    public static int coordinatorLayout4 = 2131362265;

    public static int coordinatorLayout5 = 2131362266;

    public static int coordinatorLayout6 = 2131362267;

    public static int countTxt = 2131362269;

    public static int countryCodeHolder = 2131362272;

    public static int createAccount = 2131362277;

    public static int createJobContainer = 2131362278;

    public static int createJobMapView = 2131362279;

    public static int createNewPasswordDescription = 2131362280;

    public static int createNewPasswordTitle = 2131362281;

    public static int createdJobRequestRV = 2131362282;

    public static int currentPassword = 2131362304;

    public static int datePicker = 2131362313;

    public static int datePicker1 = 2131362314;

    public static int dateTitle = 2131362315;

    public static int delete = 2131362321;

    public static int deleteImage = 2131362322;

    public static int deleteImage2 = 2131362323;

    public static int deleteImage3 = 2131362324;

    public static int deleteImage4 = 2131362325;

    public static int deleteImage5 = 2131362326;

    public static int deleteProviderImage = 2131362327;

    public static int descoveryWalk = 2131362330;

    public static int description = 2131362331;

    public static int descriptionDetail = 2131362332;

    public static int descriptionLayout = 2131362333;

    public static int descriptionText = 2131362334;

    public static int descriptiontxt = 2131362336;

    public static int detials = 2131362342;

    public static int disagree = 2131362356;

    public static int display = 2131362360;

    public static int distance = 2131362362;

    public static int distanceDone = 2131362363;

    public static int distanceDoneValue = 2131362364;

    public static int dob = 2131362368;

    public static int dogAgeLayout = 2131362369;

    public static int dogCountTxt = 2131362370;

    public static int dogEmoji = 2131362371;

    public static int dogGenderLayout = 2131362372;

    public static int dogIcon = 2131362373;

    public static int dogName = 2131362374;

    public static int dogNameLayout = 2131362375;

    public static int dogProfilesRV = 2131362376;

    public static int dogTypeLayout = 2131362377;

    public static int dogTypeRv = 2131362378;

    public static int dogTypesLine = 2131362379;

    public static int dog_age = 2131362380;

    public static int dog_gender = 2131362381;

    public static int dog_name = 2131362382;

    public static int dog_type = 2131362383;

    public static int dont_have_dog = 2131362384;

    public static int drawer_layout = 2131362393;

    public static int editProfile = 2131362401;

    public static int editProviderDetails = 2131362402;

    public static int editProviderPublicProfile = 2131362403;

    public static int editPublicProfileImages = 2131362404;

    public static int edt_search_text = 2131362412;

    public static int email = 2131362414;

    public static int emailId = 2131362416;

    public static int emailOptCheckBox = 2131362417;

    public static int email_opt = 2131362420;

    public static int emaillogin = 2131362421;

    public static int english = 2131362432;

    public static int etCVV = 2131362444;

    public static int etCardHolderName = 2131362445;

    public static int etCardNumber = 2131362446;

    public static int etExpirationDate = 2131362447;

    public static int etPassport = 2131362448;

    public static int etVoucher = 2131362449;

    public static int fab = 2131362504;

    public static int facebook = 2131362505;

    public static int favBtn = 2131362508;

    public static int favPetDetailTxt = 2131362509;

    public static int favProfilesRv = 2131362510;

    public static int fav_profiles_des = 2131362511;

    public static int favourite = 2131362512;

    public static int feet = 2131362514;

    public static int female = 2131362515;

    public static int filter = 2131362523;

    public static int filterButton = 2131362524;

    public static int filterGrid = 2131362525;

    public static int filterRadioButtons = 2131362526;

    public static int firstName = 2131362531;

    public static int firstlayout = 2131362532;

    public static int follow_us = 2131362546;

    public static int followers = 2131362547;

    public static int followersTxt = 2131362548;

    public static int forgot_password = 2131362552;

    public static int found = 2131362553;

    public static int fragment_container_view = 2131362558;

    public static int frameLayout = 2131362560;

    public static int frameLayout2 = 2131362561;

    public static int frameLayout4 = 2131362562;

    public static int fromFavCount = 2131362563;

    public static int from_fav = 2131362564;

    public static int gender = 2131362568;

    public static int genderView = 2131362569;

    public static int goToProfile = 2131362578;

    public static int gridFrame = 2131362586;

    public static int hamburgerIcon = 2131362591;

    public static int harasmentContent = 2131362592;

    public static int harmfulContent = 2131362594;

    public static int hateFullContent = 2131362595;

    public static int helpBtn = 2131362600;

    public static int image = 2131362625;

    public static int image2 = 2131362626;

    public static int image3 = 2131362627;

    public static int image4 = 2131362628;

    public static int image5 = 2131362629;

    public static int imageFile = 2131362631;

    public static int imageGetter = 2131362632;

    public static int imageView = 2131362633;

    public static int imageView10 = 2131362634;

    public static int imageView11 = 2131362635;

    public static int imageView12 = 2131362636;

    public static int imageView13 = 2131362637;

    public static int imageView2 = 2131362638;

    public static int imageView3 = 2131362639;

    public static int imageView4 = 2131362640;

    public static int imageView5 = 2131362641;

    public static int imageView6 = 2131362642;

    public static int imageView67 = 2131362643;

    public static int imageView7 = 2131362644;

    public static int imageView8 = 2131362645;

    public static int imageView9 = 2131362646;

    public static int imminentContent = 2131362666;

    public static int indicator = 2131362669;

    public static int inpropraite = 2131362674;

    public static int inpropraite_behavoiur = 2131362675;

    public static int inpropraite_bio = 2131362676;

    public static int instaId = 2131362677;

    public static int instaLine = 2131362678;

    public static int instagram = 2131362679;

    public static int instructionDes = 2131362680;

    public static int instructionTitle = 2131362681;

    public static int instructionToPetWalker = 2131362682;

    public static int introImage = 2131362685;

    public static int introTxt = 2131362686;

    public static int introViewPager = 2131362687;

    public static int inviteFriend = 2131362691;

    public static int inviteFriends = 2131362692;

    public static int inviteImage = 2131362693;

    public static int invite_sheet = 2131362694;

    public static int isDog = 2131362696;

    public static int item_img_l = 2131362701;

    public static int item_img_r = 2131362702;

    public static int item_layout_l = 2131362703;

    public static int item_layout_r = 2131362704;

    public static int item_msg_l = 2131362705;

    public static int item_msg_ltime = 2131362706;

    public static int item_msg_r = 2131362707;

    public static int item_msg_rtime = 2131362708;

    public static int ivCloseBanner = 2131362713;

    public static int ivMap = 2131362714;

    public static int ivMessage = 2131362715;

    public static int iv_clear_text = 2131362717;

    public static int jobDate = 2131362720;

    public static int jobDistance = 2131362721;

    public static int jobHistoryRV = 2131362722;

    public static int jobListUserName = 2131362723;

    public static int jobLogs = 2131362724;

    public static int jobLogsUserEnd = 2131362725;

    public static int jobPrice = 2131362726;

    public static int jobRequesterName = 2131362727;

    public static int jobStatus = 2131362728;

    public static int jobTime = 2131362729;

    public static int jobTimeAndDate = 2131362730;

    public static int jobType = 2131362731;

    public static int jobsDone = 2131362732;

    public static int jobsDoneTxt = 2131362733;

    public static int jobsHistory = 2131362734;

    public static int lastMsgTime = 2131362745;

    public static int lastName = 2131362746;

    public static int later = 2131362749;

    public static int latestMsgCount = 2131362750;

    public static int layoutDots = 2131362752;

    public static int leftClick = 2131362754;

    public static int letsWalk = 2131362758;

    public static int likeCount = 2131362760;

    public static int likeUnLikeBtn = 2131362761;

    public static int line2 = 2131362764;

    public static int line3 = 2131362765;

    public static int line4 = 2131362766;

    public static int line5 = 2131362767;

    public static int line60 = 2131362768;

    public static int line7 = 2131362769;

    public static int line79 = 2131362770;

    public static int lineBelowTitle = 2131362771;

    public static int linearLayout = 2131362775;

    public static int linearLayout1 = 2131362776;

    public static int linearLayout10 = 2131362777;

    public static int linearLayout14 = 2131362778;

    public static int linearLayout154 = 2131362779;

    public static int linearLayout16 = 2131362780;

    public static int linearLayout17 = 2131362781;

    public static int linearLayout18 = 2131362782;

    public static int linearLayout19 = 2131362783;

    public static int linearLayout2 = 2131362784;

    public static int linearLayout3 = 2131362785;

    public static int linearLayout4 = 2131362786;

    public static int linearLayout5 = 2131362787;

    public static int linearLayout6 = 2131362788;

    public static int linearLayout7 = 2131362789;

    public static int linearLayout8 = 2131362790;

    public static int linearLayout9 = 2131362791;

    public static int linkName = 2131362795;

    public static int logDetails = 2131362808;

    public static int logIcon = 2131362809;

    public static int logOutLayout = 2131362810;

    public static int logTimeTxt = 2131362811;

    public static int login = 2131362812;

    public static int login_with = 2131362813;

    public static int lookingFor = 2131362815;

    public static int lookingForLayout = 2131362816;

    public static int lookingFortxt = 2131362817;

    public static int looking_for = 2131362818;

    public static int lostDog = 2131362819;

    public static int lostDogStatus = 2131362820;

    public static int lostDogTitle = 2131362821;

    public static int lostPet = 2131362822;

    public static int lostPetAlert = 2131362823;

    public static int lostPetDes = 2131362824;

    public static int lostPetImage = 2131362825;

    public static int mainContainer = 2131362828;

    public static int mainReason = 2131362829;

    public static int male = 2131362830;

    public static int map = 2131362831;

    public static int mapView = 2131362832;

    public static int mapView_L = 2131362833;

    public static int mapView_R = 2131362834;

    public static int map_fragment = 2131362835;

    public static int mediaPhoto = 2131362859;

    public static int mediaRV = 2131362860;

    public static int message_edittiext = 2131362865;

    public static int message_list = 2131362866;

    public static int message_title = 2131362867;

    public static int modeChat = 2131362873;

    public static int modePlay = 2131362874;

    public static int modeSniffling = 2131362875;

    public static int modeStay = 2131362876;

    public static int modeWalk = 2131362877;

    public static int moodTime = 2131362884;

    public static int moodType = 2131362885;

    public static int more = 2131362886;

    public static int moreBtn = 2131362887;

    public static int msgTime = 2131362889;

    public static int nav_cameo = 2131362916;

    public static int nav_confirm_jobs = 2131362917;

    public static int nav_favourite = 2131362919;

    public static int nav_graph = 2131362920;

    public static int nav_home = 2131362921;

    public static int nav_profile = 2131362923;

    public static int nav_profile_home = 2131362924;

    public static int nav_provider = 2131362925;

    public static int nav_provider_home = 2131362926;

    public static int nav_provider_profile = 2131362927;

    public static int nav_social = 2131362928;

    public static int nav_view = 2131362929;

    public static int navigateToInsta = 2131362930;

    public static int nearBy = 2131362938;

    public static int necessitiesWalk = 2131362939;

    public static int neighbourhoodWalk = 2131362940;

    public static int nestScrollView = 2131362941;

    public static int newPassword = 2131362948;

    public static int newPasswordTitle = 2131362949;

    public static int newProfile = 2131362950;

    public static int newest = 2131362951;

    public static int nextIntro = 2131362953;

    public static int noContentAvailable = 2131362954;

    public static int noDataDes = 2131362955;

    public static int noGender = 2131362956;

    public static int notFeelComfortable = 2131362962;

    public static int notInterested = 2131362963;

    public static int notNow = 2131362964;

    public static int notNoww = 2131362965;

    public static int number = 2131362970;

    public static int numberOfPets = 2131362971;

    public static int offlinebtn = 2131362973;

    public static int ok = 2131362974;

    public static int onBoardingImage = 2131362979;

    public static int onlineBtn = 2131362985;

    public static int onlineTime = 2131362986;

    public static int online_status = 2131362987;

    public static int or = 2131362989;

    public static int orLayout = 2131362990;

    public static int other = 2131362991;

    public static int other_report_info = 2131362992;

    public static int others = 2131362993;

    public static int pCookiesTxt = 2131363006;

    public static int pJobcontainer = 2131363007;

    public static int parkName = 2131363016;

    public static int passportContainer = 2131363017;

    public static int passportPreview = 2131363018;

    public static int password = 2131363019;

    public static int payment_button_container = 2131363048;

    public static int peoples = 2131363068;

    public static int permissionLayout = 2131363071;

    public static int petCollectionTxt = 2131363072;

    public static int petCollectionView = 2131363073;

    public static int petDetailTxt = 2131363074;

    public static int petName = 2131363075;

    public static int petNotAgree = 2131363076;

    public static int phoneLy = 2131363077;

    public static int phonelogin = 2131363078;

    public static int pickFromGallery = 2131363079;

    public static int pinLoc = 2131363083;

    public static int pinMap = 2131363084;

    public static int pinView = 2131363085;

    public static int playBtn = 2131363086;

    public static int playerView = 2131363087;

    public static int popUpView = 2131363089;

    public static int popUpViewLocator = 2131363090;

    public static int privacyCheck = 2131363112;

    public static int privacyPolicy = 2131363113;

    public static int privacyView = 2131363114;

    public static int profileDetailsLayout = 2131363115;

    public static int profileFrameWork = 2131363116;

    public static int profileImage = 2131363117;

    public static int profile_image = 2131363120;

    public static int profile_terms_and_conditions = 2131363121;

    public static int progressBar = 2131363122;

    public static int progressBarOther = 2131363123;

    public static int progressBarSelf = 2131363124;

    public static int promoteContent = 2131363131;

    public static int providerChatWithUser = 2131363132;

    public static int providerEndSheetsFlow = 2131363133;

    public static int providerImagesRV = 2131363134;

    public static int providerName = 2131363135;

    public static int providerNav = 2131363136;

    public static int providerProfileDescription = 2131363137;

    public static int providerProfilePicture = 2131363138;

    public static int providerRV = 2131363139;

    public static int providerRating = 2131363140;

    public static int provider_drawer_layout = 2131363141;

    public static int providersTabs = 2131363142;

    public static int publicProfileDescription = 2131363146;

    public static int radioCatalan = 2131363163;

    public static int radioEnglish = 2131363164;

    public static int radioGroupLanguages = 2131363165;

    public static int radioSpanish = 2131363166;

    public static int random = 2131363167;

    public static int rateUser = 2131363172;

    public static int rating = 2131363174;

    public static int ratingBar = 2131363175;

    public static int ratings = 2131363176;

    public static int ratingsGivenByUser = 2131363177;

    public static int reTypePassword = 2131363179;

    public static int reTypePasswordTitle = 2131363180;

    public static int relocate = 2131363187;

    public static int reminder = 2131363188;

    public static int report = 2131363189;

    public static int reportAlert = 2131363190;

    public static int reportContent = 2131363191;

    public static int reportContentRadioGroup = 2131363192;

    public static int reportTxt = 2131363193;

    public static int reportUserIcon = 2131363194;

    public static int reportUserTxt = 2131363195;

    public static int requestCost = 2131363197;

    public static int requestDate = 2131363198;

    public static int requestTime = 2131363199;

    public static int resendCode = 2131363200;

    public static int reset = 2131363202;

    public static int resetPassword = 2131363203;

    public static int resetPetSelection = 2131363204;

    public static int reviewEdt = 2131363208;

    public static int reviewProfilePicture = 2131363209;

    public static int reviewProvideByUser = 2131363210;

    public static int reviewRV = 2131363211;

    public static int reviewUserName = 2131363212;

    public static int reviewtime = 2131363213;

    public static int rightClick = 2131363215;

    public static int rotateCamera = 2131363225;

    public static int roundedUploadedImage = 2131363227;

    public static int rvWalkerList = 2131363232;

    public static int saveButton = 2131363234;

    public static int saveChanges = 2131363235;

    public static int savePublicProfileImages = 2131363237;

    public static int scheduleLayout = 2131363242;

    public static int scheduleNow = 2131363243;

    public static int searchNearBy = 2131363251;

    public static int securityAndPrivacy = 2131363267;

    public static int seeRequest = 2131363268;

    public static int selectJobTimeAndDate = 2131363272;

    public static int selectPet = 2131363273;

    public static int selectedImage = 2131363276;

    public static int selectedLookingFor = 2131363277;

    public static int selectedPet = 2131363278;

    public static int selectedPetTypes = 2131363279;

    public static int selection_chat_btn = 2131363280;

    public static int selection_img_btn = 2131363281;

    public static int send = 2131363284;

    public static int sendButton = 2131363285;

    public static int sendComment = 2131363286;

    public static int sendForgotPasswordRequest = 2131363287;

    public static int settings = 2131363288;

    public static int sexualContent = 2131363289;

    public static int share = 2131363290;

    public static int shareApp = 2131363291;

    public static int shareButton = 2131363292;

    public static int shareContent = 2131363293;

    public static int showContents = 2131363313;

    public static int showLostPet = 2131363316;

    public static int showProfile = 2131363317;

    public static int showProfiles = 2131363318;

    public static int skipInvite = 2131363324;

    public static int snufflePrivacy = 2131363334;

    public static int social = 2131363335;

    public static int socialLinkImg = 2131363336;

    public static int socialLinkRV = 2131363337;

    public static int socialLinkStatus = 2131363338;

    public static int socialMediaAppsRV = 2131363339;

    public static int socialtxt = 2131363340;

    public static int sound = 2131363344;

    public static int soundCheck = 2131363345;

    public static int soundOnOFF = 2131363346;

    public static int spam = 2131363357;

    public static int spamContent = 2131363358;

    public static int spanish = 2131363359;

    public static int status = 2131363384;

    public static int statusAvailableJob = 2131363385;

    public static int statusNoJobAvailable = 2131363386;

    public static int status_server = 2131363389;

    public static int status_text = 2131363390;

    public static int streamImage = 2131363392;

    public static int streamerProfile = 2131363393;

    public static int submit = 2131363396;

    public static int submitNewPassword = 2131363398;

    public static int submitProviderDetails = 2131363399;

    public static int subtract_pet_from_walk = 2131363402;

    public static int support = 2131363405;

    public static int swiperefresh = 2131363408;

    public static int switchContentMore = 2131363409;

    public static int switchFlashLight = 2131363410;

    public static int switchToPetUser = 2131363411;

    public static int switchToProvider = 2131363412;

    public static int switchToUser = 2131363413;

    public static int tabLayout = 2131363417;

    public static int tabs = 2131363419;

    public static int tagsChipGroup = 2131363433;

    public static int takePhoto = 2131363434;

    public static int takeSelfie = 2131363435;

    public static int terms_and_conditons = 2131363438;

    public static int text = 2131363441;

    public static int textView = 2131363449;

    public static int textView10 = 2131363450;

    public static int textView11 = 2131363451;

    public static int textView12 = 2131363452;

    public static int textView13 = 2131363453;

    public static int textView14 = 2131363454;

    public static int textView15 = 2131363455;

    public static int textView16 = 2131363456;

    public static int textView17 = 2131363457;

    public static int textView18 = 2131363458;

    public static int textView2 = 2131363459;

    public static int textView20 = 2131363460;

    public static int textView22 = 2131363461;

    public static int textView24 = 2131363462;

    public static int textView25 = 2131363463;

    public static int textView2s0 = 2131363464;

    public static int textView3 = 2131363465;

    public static int textView4 = 2131363466;

    public static int textView46 = 2131363467;

    public static int textView5 = 2131363468;

    public static int textView54 = 2131363469;

    public static int textView6 = 2131363470;

    public static int textView64 = 2131363471;

    public static int textView7 = 2131363472;

    public static int textView8 = 2131363473;

    public static int textView9 = 2131363474;

    public static int textmsg = 2131363509;

    public static int thumbUp = 2131363517;

    public static int tiktok = 2131363518;

    public static int timeTitle = 2131363524;

    public static int timelineView = 2131363525;

    public static int timerToVerifyCode = 2131363526;

    public static int title = 2131363527;

    public static int titleBtm = 2131363528;

    public static int titleDes = 2131363529;

    public static int titleText = 2131363531;

    public static int toFavCount = 2131363536;

    public static int to_fav = 2131363537;

    public static int toolbar = 2131363543;

    public static int toolbarLayout = 2131363545;

    public static int toolbarLogo = 2131363546;

    public static int toolbarStatus = 2131363547;

    public static int toolbarTitle = 2131363548;

    public static int topView = 2131363551;

    public static int totalAmount = 2131363555;

    public static int totalAmountTxt = 2131363556;

    public static int trimBtn = 2131363570;

    public static int trimDurAndSizeTxt = 2131363571;

    public static int trimDurRangeTxt = 2131363572;

    public static int tvChooseTime = 2131363574;

    public static int tvDiscount = 2131363575;

    public static int tvDiscountValue = 2131363576;

    public static int tvDistance = 2131363577;

    public static int tvDistanceTitle = 2131363578;

    public static int tvDuration = 2131363579;

    public static int tvDurationTitle = 2131363580;

    public static int tvMessage = 2131363581;

    public static int tvPrice = 2131363582;

    public static int tvPriceValue = 2131363583;

    public static int tvSelectedLanguage = 2131363584;

    public static int tvView = 2131363585;

    public static int tvVoucherInstruction = 2131363586;

    public static int tv_field_id_title = 2131363587;

    public static int twitter = 2131363588;

    public static int txt_tab_name = 2131363593;

    public static int typeTitle = 2131363595;

    public static int type_des = 2131363596;

    public static int unBlock = 2131363597;

    public static int underaged_user = 2131363599;

    public static int undo = 2131363600;

    public static int unit_system = 2131363602;

    public static int update = 2131363606;

    public static int upload = 2131363607;

    public static int uploadImage = 2131363608;

    public static int use_snuffle = 2131363611;

    public static int userCaption = 2131363612;

    public static int userComment = 2131363613;

    public static int userDetailTabs = 2131363614;

    public static int userDetailTxt = 2131363615;

    public static int userFlowActions = 2131363616;

    public static int userJobHistory = 2131363617;

    public static int userJobHistoryContainer = 2131363618;

    public static int userName = 2131363619;

    public static int userProfileImage = 2131363626;

    public static int user_age = 2131363631;

    public static int user_gender = 2131363632;

    public static int user_name = 2131363633;

    public static int user_tagsChipGroup = 2131363634;

    public static int verifiedProvider = 2131363636;

    public static int verifyBackToLogin = 2131363637;

    public static int verifyCode = 2131363638;

    public static int vertical_centerline = 2131363640;

    public static int vibration = 2131363643;

    public static int vibrationCheck = 2131363644;

    public static int videoFile = 2131363645;

    public static int videoView = 2131363646;

    public static int videoViewWrapper = 2131363647;

    public static int video_capture_button = 2131363648;

    public static int viewFinder = 2131363651;

    public static int viewImage = 2131363652;

    public static int viewMore = 2131363653;

    public static int viewPager = 2131363654;

    public static int viewProfile = 2131363655;

    public static int view_pager = 2131363658;

    public static int view_pager_stories = 2131363659;

    public static int voiletContent = 2131363667;

    public static int voucherContainer = 2131363668;

    public static int walkAddress = 2131363669;

    public static int walkAddressTitle = 2131363670;

    public static int walkDuration = 2131363671;

    public static int walkType = 2131363672;

    public static int walkerName = 2131363673;

    public static int webView = 2131363676;

    public static int webview = 2131363679;

    public static int yes = 2131363700;

    public static int youtube = 2131363701;
  }

  public static final class layout {
    private layout() {}

    public static int activity_blocked_profiles = 2131558430;

    public static int activity_cameo = 2131558431;

    public static int activity_card_uiactivity = 2131558432;

    public static int activity_contact_permission = 2131558433;

    public static int activity_create_new_password = 2131558434;

    public static int activity_dog_type = 2131558435;

    public static int activity_edit_provider_profile = 2131558436;

    public static int activity_initial_pet_selection = 2131558438;

    public static int activity_intro = 2131558439;

    public static int activity_invite_friends = 2131558440;

    public static int activity_language_settings = 2131558441;

    public static int activity_login = 2131558442;

    public static int activity_looking_for = 2131558443;

    public static int activity_lost_dog = 2131558444;

    public static int activity_lost_pet_details = 2131558445;

    public static int activity_main = 2131558446;

    public static int activity_map = 2131558447;

    public static int activity_message = 2131558448;

    public static int activity_message_list = 2131558449;

    public static int activity_on_boarding = 2131558451;

    public static int activity_payment_card_uiactivity = 2131558454;

    public static int activity_provider_flow_base = 2131558455;

    public static int activity_provider_map_tracking = 2131558456;

    public static int activity_public_profile = 2131558457;

    public static int activity_registration = 2131558458;

    public static int activity_request_forgot_password = 2131558459;

    public static int activity_reset_password = 2131558460;

    public static int activity_see_request = 2131558461;

    public static int activity_settings = 2131558462;

    public static int activity_snuffle_trimmer = 2131558464;

    public static int activity_splash = 2131558465;

    public static int activity_stripe_web_view = 2131558466;

    public static int activity_support = 2131558467;

    public static int activity_terms_and_condition = 2131558468;

    public static int activity_user_comment = 2131558469;

    public static int activity_user_jobs_history = 2131558470;

    public static int activity_users_details = 2131558471;

    public static int activity_verify_email = 2131558472;

    public static int activity_video_player = 2131558473;

    public static int activity_video_streaming = 2131558474;

    public static int adapter_available_walker = 2131558475;

    public static int banner_view = 2131558485;

    public static int block_alert_view = 2131558486;

    public static int block_profiles_items = 2131558487;

    public static int cancel_job_reason_dialog_view = 2131558490;

    public static int carosel_view_layout = 2131558491;

    public static int chat_list_view = 2131558499;

    public static int chat_message_chooser_alert = 2131558500;

    public static int comment_item_view = 2131558506;

    public static int confirm_job_request_provider_side_item_view = 2131558509;

    public static int contact_item_view = 2131558510;

    public static int create_job_layout = 2131558511;

    public static int created_job_requests_item_view = 2131558512;

    public static int custom_grid = 2131558516;

    public static int custom_marker = 2131558517;

    public static int delete_account_alert = 2131558518;

    public static int delete_item_dialog = 2131558519;

    public static int dob_gender_alert_view = 2131558536;

    public static int dog_profile_item_view = 2131558537;

    public static int dog_type_item_view = 2131558538;

    public static int fav_item_view = 2131558559;

    public static int filter_bottom_sheet = 2131558560;

    public static int fragment_camera_activity = 2131558562;

    public static int fragment_confirm_jobs = 2131558563;

    public static int fragment_create_job_map = 2131558564;

    public static int fragment_create_provider = 2131558565;

    public static int fragment_exo_player = 2131558566;

    public static int fragment_favourites = 2131558567;

    public static int fragment_home = 2131558568;

    public static int fragment_messages = 2131558570;

    public static int fragment_my_walks_job_details = 2131558571;

    public static int fragment_places_and_park = 2131558575;

    public static int fragment_profile = 2131558576;

    public static int fragment_provider_list = 2131558577;

    public static int fragment_provider_profile = 2131558578;

    public static int fragment_public = 2131558579;

    public static int fragment_user_details = 2131558582;

    public static int fragment_users_objects = 2131558583;

    public static int home_pop_up_layout = 2131558586;

    public static int image_picker_dialog = 2131558588;

    public static int images_upload_item_view_provider_profile = 2131558589;

    public static int in_progress_job_details_bottom_sheet = 2131558592;

    public static int intro_screen_item_layout = 2131558594;

    public static int job_history_item_view = 2131558595;

    public static int job_request_bottom_sheet = 2131558596;

    public static int language_alert = 2131558597;

    public static int loader_view_for_create_or_accept_job = 2131558604;

    public static int logs_item_view = 2131558606;

    public static int lost_pet_alert = 2131558607;

    public static int marker_detail_view = 2131558612;

    public static int media_item_view = 2131558627;

    public static int mood_alert_view = 2131558634;

    public static int mood_list_view = 2131558635;

    public static int msg_item_layout = 2131558636;

    public static int navigation_bar_view = 2131558668;

    public static int notification_banner_view = 2131558671;

    public static int pager_item = 2131558685;

    public static int payment_success_loader_layout = 2131558689;

    public static int picture_upload_alert_view = 2131558749;

    public static int privacy_policy_alert = 2131558769;

    public static int provider_edit_profile_pop_up_view = 2131558772;

    public static int provider_in_progress_job_details_bottom_sheet_fragment = 2131558773;

    public static int provider_item_view = 2131558774;

    public static int provider_navigation_bar_view = 2131558775;

    public static int provider_public_profile = 2131558776;

    public static int provider_side_cancel_job_alert_view_layout = 2131558777;

    public static int public_profile_bottom_sheet_dailog = 2131558778;

    public static int public_profile_more_pop_up_layout = 2131558779;

    public static int rate_and_review_provider = 2131558790;

    public static int report_alert_view = 2131558792;

    public static int report_contents_alert_view = 2131558793;

    public static int request_details_view = 2131558794;

    public static int reviews_item_view = 2131558795;

    public static int selected_dog_type_view = 2131558804;

    public static int selection_sheet_view = 2131558805;

    public static int snuffle_loader_view = 2131558806;

    public static int social_apps_item_view = 2131558807;

    public static int social_link_item = 2131558808;

    public static int spinner_support_item = 2131558810;

    public static int status_alert = 2131558812;

    public static int stripe_connect_status_alert = 2131558813;

    public static int tab_view = 2131558816;

    public static int terms_and_privacy_alert_view = 2131558817;

    public static int test_layout = 2131558818;

    public static int user_comment_bottom_sheet_layout = 2131558824;

    public static int user_side_cancel_job_alert_view_layout = 2131558826;

    public static int view_chip = 2131558828;

    public static int view_selection_alert = 2131558830;

    public static int white_bg_snuffle_loader = 2131558833;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_foreground = 2131755009;

    public static int ic_launcher_round = 2131755010;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_navigation_menu = 2131689472;

    public static int pop_up_menu = 2131689475;

    public static int provider_menu = 2131689476;
  }

  public static final class navigation {
    private navigation() {}

    public static int main_fragments_host = 2131820544;

    public static int provider_flow_host = 2131820545;
  }

  public static final class raw {
    private raw() {}

    public static int block = 2131951617;

    public static int cookie_step_on_crush = 2131951657;

    public static int incoming_message = 2131951660;

    public static int play_sound = 2131951662;

    public static int snuffle = 2131951663;

    public static int stay = 2131951664;

    public static int uncookie_sound = 2131951665;

    public static int walk = 2131951666;
  }

  public static final class string {
    private string() {}

    public static int MAPS_API_KEY = 2132017152;

    public static int Other = 2132017153;

    public static int Underaged_user = 2132017154;

    public static int about_dog = 2132017182;

    public static int about_me = 2132017183;

    public static int accept = 2132017184;

    public static int accept_terms_conditon = 2132017185;

    public static int accept_walk = 2132017186;

    public static int account_cannot_be_yourself = 2132017187;

    public static int account_empty = 2132017188;

    public static int account_literal_null = 2132017189;

    public static int account_offline = 2132017190;

    public static int account_starts_with_space = 2132017191;

    public static int account_too_long = 2132017192;

    public static int action_add = 2132017193;

    public static int add = 2132017194;

    public static int add_caption = 2132017195;

    public static int address = 2132017198;

    public static int ago = 2132017203;

    public static int agora_app_id = 2132017204;

    public static int agree = 2132017205;

    public static int alert = 2132017206;

    public static int allow_contacts_description = 2132017207;

    public static int allow_contacts_title = 2132017208;

    public static int and = 2132017215;

    public static int app_name = 2132017217;

    public static int app_updater_text = 2132017218;

    public static int apply = 2132017220;

    public static int are_you_sure = 2132017221;

    public static int away = 2132017222;

    public static int back = 2132017223;

    public static int be_in_charge = 2132017224;

    public static int block = 2132017225;

    public static int block_des = 2132017226;

    public static int block_profiles = 2132017227;

    public static int blocked_users = 2132017228;

    public static int blocked_users_des = 2132017229;

    public static int browse_gallery = 2132017236;

    public static int btn_chat = 2132017237;

    public static int btn_join = 2132017238;

    public static int button_discover_walk = 2132017239;

    public static int button_necessities_walk = 2132017240;

    public static int button_neighborhood_walk = 2132017241;

    public static int button_set_a_pick_up_location = 2132017242;

    public static int cancel = 2132017250;

    public static int channel_name_empty = 2132017253;

    public static int channel_name_literal_null = 2132017254;

    public static int channel_name_starts_with_space = 2132017255;

    public static int channel_name_too_long = 2132017256;

    public static int channel_title = 2132017257;

    public static int chat = 2132017261;

    public static int chat_des = 2132017262;

    public static int check_in_with = 2132017263;

    public static int check_insta = 2132017264;

    public static int choose = 2132017265;

    public static int choose_dog_type = 2132017266;

    public static int choose_time = 2132017267;

    public static int code_verification = 2132017271;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2132017272;

    public static int comment = 2132017296;

    public static int comment_hint = 2132017297;

    public static int confirm_new_password = 2132017317;

    public static int confirm_new_password_cannot_be_empty = 2132017318;

    public static int confirm_new_password_cannot_be_less = 2132017319;

    public static int confirm_password = 2132017320;

    public static int contact_details = 2132017321;

    public static int content = 2132017322;

    public static int content_reported_successfully = 2132017323;

    public static int contents = 2132017324;

    public static int copied = 2132017326;

    public static int create_account = 2132017329;

    public static int create_an_aaccount = 2132017330;

    public static int create_job_address = 2132017331;

    public static int current_password = 2132017333;

    public static int current_password_cannot_be_empty = 2132017334;

    public static int current_password_is_wrong = 2132017335;

    public static int day = 2132017336;

    public static int days = 2132017337;

    public static int default_notification_channel_id = 2132017339;

    public static int default_web_client_id = 2132017340;

    public static int delete = 2132017342;

    public static int delete_accont = 2132017343;

    public static int delete_comment_des = 2132017344;

    public static int delete_content = 2132017345;

    public static int delete_dialog_title = 2132017346;

    public static int delete_img_dialog_des = 2132017347;

    public static int delete_video_dialog_des = 2132017348;

    public static int des = 2132017349;

    public static int des_less_than = 2132017350;

    public static int description = 2132017351;

    public static int details = 2132017352;

    public static int disagree = 2132017353;

    public static int display = 2132017355;

    public static int distance = 2132017356;

    public static int dob = 2132017357;

    public static int dob_des = 2132017358;

    public static int dog_age = 2132017359;

    public static int dog_dob = 2132017360;

    public static int dog_gender = 2132017361;

    public static int dog_name = 2132017362;

    public static int dog_t = 2132017363;

    public static int dog_type = 2132017364;

    public static int dous_walk = 2132017365;

    public static int dummy_text = 2132017366;

    public static int duration = 2132017367;

    public static int edit = 2132017368;

    public static int edit_profile = 2132017369;

    public static int email = 2132017372;

    public static int email_id = 2132017373;

    public static int email_opt = 2132017374;

    public static int enable_location = 2132017385;

    public static int english = 2132017386;

    public static int enter_email = 2132017387;

    public static int enter_valid_email = 2132017388;

    public static int excursion = 2132017395;

    public static int facebook = 2132017453;

    public static int facebook_app_id = 2132017454;

    public static int fav_profile_des = 2132017458;

    public static int fav_profiles = 2132017459;

    public static int favourite = 2132017460;

    public static int fb_login_protocol_scheme = 2132017461;

    public static int feet = 2132017463;

    public static int female = 2132017464;

    public static int field_cannot_be_empty = 2132017465;

    public static int filter = 2132017466;

    public static int follow_use_and_contact = 2132017475;

    public static int follower = 2132017476;

    public static int following = 2132017477;

    public static int forgot_password = 2132017478;

    public static int found = 2132017479;

    public static int found_pet_des = 2132017480;

    public static int friend_wants_you_to_join = 2132017481;

    public static int friends = 2132017482;

    public static int fvrt_pets = 2132017483;

    public static int gcm_defaultSenderId = 2132017484;

    public static int gender = 2132017485;

    public static int gender_des = 2132017486;

    public static int google = 2132017490;

    public static int google_api_key = 2132017491;

    public static int google_app_id = 2132017492;

    public static int google_crash_reporting_api_key = 2132017493;

    public static int google_maps_key = 2132017494;

    public static int google_storage_bucket = 2132017495;

    public static int hello_blank_fragment = 2132017496;

    public static int hint_card_number = 2132017498;

    public static int hint_channel = 2132017499;

    public static int hint_cvv = 2132017500;

    public static int hint_enable_offline_message = 2132017501;

    public static int hint_expiry_date = 2132017502;

    public static int hint_friend = 2132017503;

    public static int hint_name = 2132017504;

    public static int hours = 2132017505;

    public static int how_use_snuffle = 2132017506;

    public static int i_dont_have_dog = 2132017508;

    public static int image_url = 2132017515;

    public static int inapropraite = 2132017516;

    public static int inapropraite_bio = 2132017517;

    public static int inpropraite_behaviour = 2132017519;

    public static int instagram = 2132017520;

    public static int interest = 2132017521;

    public static int intro_text_1 = 2132017522;

    public static int intro_text_2 = 2132017523;

    public static int intro_text_3 = 2132017524;

    public static int invite = 2132017525;

    public static int invite_description = 2132017526;

    public static int invite_friends = 2132017527;

    public static int invite_vie = 2132017528;

    public static int job_cancel_option_1 = 2132017531;

    public static int job_cancel_option_2 = 2132017532;

    public static int job_cancel_option_3 = 2132017533;

    public static int job_cancel_other = 2132017534;

    public static int join_channel_failed = 2132017535;

    public static int just_now = 2132017536;

    public static int label_15_min_walk = 2132017537;

    public static int label_1_h_walk = 2132017538;

    public static int label_30_min_walk = 2132017539;

    public static int label_accepted = 2132017540;

    public static int label_active = 2132017541;

    public static int label_add_pick_up_location = 2132017542;

    public static int label_add_promo_code = 2132017543;

    public static int label_address = 2132017544;

    public static int label_agree_tnc_pet_walker = 2132017545;

    public static int label_alert = 2132017546;

    public static int label_app_language = 2132017547;

    public static int label_arrived = 2132017548;

    public static int label_available_now = 2132017549;

    public static int label_available_walks = 2132017550;

    public static int label_become_a_dog_walker_now = 2132017551;

    public static int label_book_a_walk = 2132017552;

    public static int label_book_now = 2132017553;

    public static int label_booking_instruction = 2132017554;

    public static int label_cancel = 2132017555;

    public static int label_cancellation_reason_label = 2132017556;

    public static int label_cancelled = 2132017557;

    public static int label_catalan = 2132017558;

    public static int label_condition_policy = 2132017559;

    public static int label_confirm_and_pay = 2132017560;

    public static int label_confirmation_provider_profile = 2132017561;

    public static int label_confirmation_update_provider_profile = 2132017562;

    public static int label_connecting = 2132017563;

    public static int label_cookie_policy = 2132017564;

    public static int label_date_colon = 2132017565;

    public static int label_decline = 2132017566;

    public static int label_declined = 2132017567;

    public static int label_description = 2132017568;

    public static int label_discard = 2132017569;

    public static int label_discover_your_neighbourhood = 2132017570;

    public static int label_discovery_walk = 2132017571;

    public static int label_discovery_walk_1_h = 2132017572;

    public static int label_dog = 2132017573;

    public static int label_dog_walk_completed = 2132017574;

    public static int label_dog_walker = 2132017575;

    public static int label_dog_walker_parantheses = 2132017576;

    public static int label_duration_colon = 2132017577;

    public static int label_enable_location = 2132017578;

    public static int label_enable_location_message = 2132017579;

    public static int label_english = 2132017580;

    public static int label_enter_description = 2132017581;

    public static int label_error = 2132017582;

    public static int label_espanyol = 2132017583;

    public static int label_expired = 2132017584;

    public static int label_explor_now = 2132017585;

    public static int label_finished = 2132017586;

    public static int label_go_book_a_walk = 2132017587;

    public static int label_help = 2132017588;

    public static int label_invitation_message = 2132017589;

    public static int label_its_was_good_exp = 2132017590;

    public static int label_keep_your_dog_active_and_exploring = 2132017591;

    public static int label_language = 2132017592;

    public static int label_learn_more = 2132017593;

    public static int label_list = 2132017594;

    public static int label_login_info = 2132017595;

    public static int label_looking_for_dog_walker = 2132017596;

    public static int label_map = 2132017597;

    public static int label_maters = 2132017598;

    public static int label_move_the_map_inst = 2132017599;

    public static int label_my_walks = 2132017600;

    public static int label_necessities_walk = 2132017601;

    public static int label_necessities_walk_15_min = 2132017602;

    public static int label_neighbourhood_walk = 2132017603;

    public static int label_neighbourhood_walk_30_min = 2132017604;

    public static int label_no = 2132017605;

    public static int label_no_insturction = 2132017606;

    public static int label_number_of_dogs = 2132017607;

    public static int label_offline = 2132017608;

    public static int label_ok = 2132017609;

    public static int label_on_my_way = 2132017610;

    public static int label_online = 2132017611;

    public static int label_or = 2132017612;

    public static int label_owner_instruction_colon = 2132017613;

    public static int label_past_jobs = 2132017614;

    public static int label_pay_now = 2132017615;

    public static int label_payment_canceled = 2132017616;

    public static int label_payment_colon = 2132017617;

    public static int label_payment_tnc_instruction = 2132017618;

    public static int label_payouts = 2132017619;

    public static int label_paypal_checkout_failur = 2132017620;

    public static int label_pending = 2132017621;

    public static int label_personal_info = 2132017622;

    public static int label_pet_walker_form = 2132017623;

    public static int label_pet_walker_now_walking = 2132017624;

    public static int label_phone_number = 2132017625;

    public static int label_please_input_voucher = 2132017626;

    public static int label_please_register_pet_walker = 2132017627;

    public static int label_please_select_pick_up_location = 2132017628;

    public static int label_posted = 2132017629;

    public static int label_price_colon = 2132017630;

    public static int label_privacy_policy = 2132017631;

    public static int label_provider_arrived = 2132017632;

    public static int label_rate_and_review = 2132017633;

    public static int label_rate_and_reviewed = 2132017634;

    public static int label_rejected = 2132017635;

    public static int label_save = 2132017636;

    public static int label_schedule = 2132017637;

    public static int label_see_walk = 2132017638;

    public static int label_selected_language = 2132017639;

    public static int label_service_colon = 2132017640;

    public static int label_service_fee = 2132017641;

    public static int label_snuffle_terms = 2132017642;

    public static int label_string_time_colon = 2132017643;

    public static int label_subtotal = 2132017644;

    public static int label_switch_to_dog_walker = 2132017645;

    public static int label_switch_to_user = 2132017646;

    public static int label_terms_and_condition_policy = 2132017647;

    public static int label_thank_you = 2132017648;

    public static int label_total = 2132017649;

    public static int label_total_amount_colon = 2132017650;

    public static int label_total_distance = 2132017651;

    public static int label_type_colon = 2132017652;

    public static int label_unknown = 2132017653;

    public static int label_update = 2132017654;

    public static int label_upload_video_failed = 2132017655;

    public static int label_verified_user_list = 2132017656;

    public static int label_view_image = 2132017657;

    public static int label_view_profile = 2132017658;

    public static int label_waiting_for_walker = 2132017659;

    public static int label_walk = 2132017660;

    public static int label_walk_completed = 2132017661;

    public static int label_walk_empty_state = 2132017662;

    public static int label_walk_history_empty_state = 2132017663;

    public static int label_walks_done = 2132017664;

    public static int label_you_are_verified_member = 2132017665;

    public static int label_you_cancel_your_payment = 2132017666;

    public static int label_your_furry_friend = 2132017667;

    public static int label_your_photo_has_been_uploaded = 2132017668;

    public static int label_your_pict_has_been_approvd = 2132017669;

    public static int label_your_profile_is_under_review = 2132017670;

    public static int label_your_voucher_code = 2132017671;

    public static int language = 2132017672;

    public static int last_message = 2132017673;

    public static int later_prof = 2132017674;

    public static int learning_about_pets = 2132017676;

    public static int less_than_eight_charater = 2132017677;

    public static int lest_than_year = 2132017678;

    public static int location_enable_des = 2132017689;

    public static int log_completed_walk = 2132017690;

    public static int log_confirmed_walk = 2132017691;

    public static int log_dog_reunited = 2132017692;

    public static int log_out = 2132017693;

    public static int log_pet_walker_arrived = 2132017694;

    public static int log_pet_walker_heading = 2132017695;

    public static int log_pet_walker_interest = 2132017696;

    public static int log_pet_walker_on_time = 2132017697;

    public static int log_provide_review = 2132017698;

    public static int log_reunited_furry_friend = 2132017699;

    public static int log_reunited_successfully = 2132017700;

    public static int log_user_gives_rating = 2132017701;

    public static int log_user_waiting = 2132017702;

    public static int log_walk_furry_friend = 2132017703;

    public static int log_walker_arrived = 2132017704;

    public static int log_walker_back_at_location = 2132017705;

    public static int log_walker_heading_your_way = 2132017706;

    public static int log_walker_interested = 2132017707;

    public static int log_walker_now_walking = 2132017708;

    public static int log_walker_on_time = 2132017709;

    public static int log_walking_furry_friend = 2132017710;

    public static int log_you_have_arrived = 2132017711;

    public static int login = 2132017712;

    public static int login_failed = 2132017713;

    public static int login_with = 2132017714;

    public static int looking_f = 2132017715;

    public static int looking_for = 2132017716;

    public static int looks = 2132017717;

    public static int lost_dog = 2132017718;

    public static int lost_pet_des = 2132017719;

    public static int lost_pet_status = 2132017720;

    public static int lost_pet_succes_msg = 2132017721;

    public static int male = 2132017733;

    public static int meeting_other_owners = 2132017754;

    public static int menu_edit_public_details = 2132017755;

    public static int menu_get_verified = 2132017756;

    public static int message_all_required = 2132017757;

    public static int message_cached = 2132017758;

    public static int messages = 2132017759;

    public static int meters = 2132017761;

    public static int minutes = 2132017763;

    public static int months = 2132017764;

    public static int mood = 2132017765;

    public static int mood_des = 2132017766;

    public static int more = 2132017767;

    public static int my_profile = 2132017824;

    public static int near_by = 2132017827;

    public static int nearby = 2132017828;

    public static int new_credentials = 2132017831;

    public static int new_credentials_description = 2132017832;

    public static int new_password = 2132017833;

    public static int new_password_cannot_be_empty = 2132017834;

    public static int new_password_cannot_be_less = 2132017835;

    public static int new_password_v = 2132017836;

    public static int newest = 2132017837;

    public static int next = 2132017838;

    public static int no_content_available = 2132017840;

    public static int no_description = 2132017841;

    public static int no_gender = 2132017842;

    public static int no_info_added = 2132017843;

    public static int no_internet_connection = 2132017844;

    public static int not_now = 2132017847;

    public static int occasional_meet_ups = 2132017849;

    public static int ok = 2132017850;

    public static int or_continue_with = 2132017852;

    public static int p_cell_phone = 2132017853;

    public static int p_email = 2132017854;

    public static int p_first_name = 2132017855;

    public static int p_gender = 2132017856;

    public static int p_iban_number = 2132017857;

    public static int p_id_passport = 2132017858;

    public static int p_last_name = 2132017859;

    public static int p_select_dob = 2132017860;

    public static int p_verify_yourself = 2132017861;

    public static int password = 2132017862;

    public static int password_does_not_match = 2132017863;

    public static int password_has_been_reset = 2132017864;

    public static int password_mismatch = 2132017865;

    public static int password_updated = 2132017867;

    public static int password_updated_description = 2132017868;

    public static int peer_offline = 2132018357;

    public static int peoples = 2132018358;

    public static int pet_and_people = 2132018359;

    public static int pets_collection = 2132018360;

    public static int phone = 2132018361;

    public static int places = 2132018365;

    public static int please_Select_your_pet = 2132018366;

    public static int please_accept_permission = 2132018367;

    public static int please_confirm_password = 2132018368;

    public static int please_enter_a_valid_email_address = 2132018369;

    public static int please_enter_email_address = 2132018370;

    public static int please_enter_report_reason = 2132018371;

    public static int please_enter_your_name = 2132018372;

    public static int please_enter_your_number = 2132018373;

    public static int please_enter_your_password = 2132018374;

    public static int please_enter_your_pet_gender = 2132018375;

    public static int please_enter_your_pet_name = 2132018376;

    public static int please_select_language = 2132018377;

    public static int please_select_report_reason = 2132018378;

    public static int please_select_your_date_of_birth = 2132018379;

    public static int please_select_your_gender = 2132018380;

    public static int please_select_your_pet = 2132018381;

    public static int please_select_your_pet_age = 2132018382;

    public static int please_type_your_address = 2132018383;

    public static int please_type_your_des = 2132018384;

    public static int please_wait = 2132018385;

    public static int priv_cookie = 2132018388;

    public static int privacy_policy = 2132018389;

    public static int proceed_to_login = 2132018390;

    public static int profile = 2132018392;

    public static int profile_des = 2132018393;

    public static int profile_reminder = 2132018394;

    public static int profile_terms_and_conditions = 2132018395;

    public static int profiles = 2132018396;

    public static int project_id = 2132018397;

    public static int provider_cancel_option_1 = 2132018398;

    public static int provider_cancel_option_2 = 2132018399;

    public static int provider_cancel_option_3 = 2132018400;

    public static int provider_cancel_option_4 = 2132018401;

    public static int provider_cancel_option_5 = 2132018402;

    public static int provider_cancel_option_6 = 2132018403;

    public static int provider_cancel_option_7 = 2132018404;

    public static int provider_cancel_other_option = 2132018405;

    public static int publish = 2132018407;

    public static int random = 2132018408;

    public static int reconnecting = 2132018411;

    public static int reminder = 2132018412;

    public static int report = 2132018413;

    public static int report_1 = 2132018414;

    public static int report_2 = 2132018415;

    public static int report_3 = 2132018416;

    public static int report_4 = 2132018417;

    public static int report_5 = 2132018418;

    public static int report_6 = 2132018419;

    public static int report_7 = 2132018420;

    public static int report_8 = 2132018421;

    public static int report_content_des = 2132018422;

    public static int report_des = 2132018423;

    public static int reported_pet = 2132018424;

    public static int request_reset_password = 2132018425;

    public static int resend_code = 2132018426;

    public static int reset_p_title = 2132018427;

    public static int reset_password = 2132018428;

    public static int retype_password = 2132018429;

    public static int save = 2132018430;

    public static int save_changes = 2132018431;

    public static int search = 2132018432;

    public static int security_and_privacy = 2132018438;

    public static int select_atleast_one_pet = 2132018439;

    public static int select_filter = 2132018441;

    public static int send = 2132018442;

    public static int send_msg_failed = 2132018443;

    public static int settings = 2132018444;

    public static int share = 2132018445;

    public static int share_button = 2132018446;

    public static int share_current_location = 2132018447;

    public static int show_lost_pet = 2132018448;

    public static int show_profile = 2132018449;

    public static int sign_up = 2132018450;

    public static int single_input = 2132018452;

    public static int skip = 2132018453;

    public static int skip_intro = 2132018454;

    public static int social = 2132018455;

    public static int social_time = 2132018456;

    public static int sound = 2132018457;

    public static int spam = 2132018458;

    public static int spanish = 2132018459;

    public static int str_account = 2132018462;

    public static int str_login = 2132018463;

    public static int str_send = 2132018464;

    public static int submit = 2132018465;

    public static int support = 2132018467;

    public static int support_des = 2132018468;

    public static int take_photo_now = 2132018469;

    public static int terms_condition = 2132018471;

    public static int terms_condition_text = 2132018472;

    public static int terms_policy = 2132018473;

    public static int title_activity_maps = 2132018477;

    public static int title_channel_message = 2132018478;

    public static int title_peer_msg = 2132018479;

    public static int toast_message = 2132018481;

    public static int toast_walk_1 = 2132018482;

    public static int toast_walk_15 = 2132018483;

    public static int toast_walk_30 = 2132018484;

    public static int today = 2132018485;

    public static int try_again_in = 2132018487;

    public static int types_des = 2132018499;

    public static int un_block = 2132018500;

    public static int un_block_ = 2132018501;

    public static int un_block_des = 2132018502;

    public static int undo = 2132018503;

    public static int unit_system = 2132018504;

    public static int unknow = 2132018505;

    public static int update_prof = 2132018506;

    public static int upload_image = 2132018507;

    public static int user_age = 2132018508;

    public static int user_cancel_option_1 = 2132018509;

    public static int user_cancel_option_2 = 2132018510;

    public static int user_cancel_option_3 = 2132018511;

    public static int user_cancel_option_4 = 2132018512;

    public static int user_cancel_option_5 = 2132018513;

    public static int user_cancel_option_6 = 2132018514;

    public static int user_cancel_option_7 = 2132018515;

    public static int user_cancel_other_option = 2132018516;

    public static int user_description = 2132018517;

    public static int user_gender = 2132018518;

    public static int user_name = 2132018519;

    public static int user_reported = 2132018521;

    public static int user_ublocked_successfully = 2132018522;

    public static int verify_Code = 2132018526;

    public static int verify_email_description = 2132018528;

    public static int vibration = 2132018529;

    public static int videos = 2132018530;

    public static int wants_you_to_join = 2132018531;

    public static int we_are_work_on_application = 2132018532;

    public static int week = 2132018533;

    public static int what_are_you_looking_for = 2132018534;

    public static int whats_your_pet_sex = 2132018535;

    public static int whats_your_sex = 2132018536;

    public static int year = 2132018537;

    public static int years = 2132018538;

    public static int yes = 2132018539;

    public static int yesterday = 2132018540;

    public static int you_can_mood_once = 2132018541;

    public static int you_can_only_select_fice_pets = 2132018542;

    public static int your_interest = 2132018543;

    public static int your_messages = 2132018544;
  }

  public static final class style {
    private style() {}

    public static int AppBottomSheetDialogTheme = 2132082695;

    public static int AppModalStyle = 2132082696;

    public static int AppTabTextAppearance = 2132082697;

    public static int ChipCustomStyle = 2132082967;

    public static int JobDetailsAppBottomSheetDialogTheme = 2132083007;

    public static int MyEditTextTheme = 2132083042;

    public static int NotificationAnimationBottom = 2132083043;

    public static int NotificationAnimationTop = 2132083044;

    public static int SCBSwitch = 2132083145;

    public static int ShapeAppearanceOverlay_App_CornerSize50Percent = 2132083174;

    public static int Tab = 2132083193;

    public static int TextInputLayoutStyle = 2132083329;

    public static int Theme_Sniffle = 2132083433;

    public static int popupMenuStyle = 2132083928;

    public static int tab_text = 2132083929;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] ExpandableTextView = new int[] {
        2130968638, 2130969150, 2130969335, 2130969483,
        2130969611, 2130970153
    };

    public static int ExpandableTextView_animationDuration = 0;

    public static int ExpandableTextView_ellipsizeTextColor = 1;

    public static int ExpandableTextView_isExpanded = 2;

    public static int ExpandableTextView_lessText = 3;

    public static int ExpandableTextView_moreText = 4;

    public static int ExpandableTextView_visibleLines = 5;
  }

  public static final class xml {
    private xml() {}

    public static int file_paths = 2132213760;

    public static int locales_config = 2132213764;

    public static int network_security_config = 2132213765;
  }
}
