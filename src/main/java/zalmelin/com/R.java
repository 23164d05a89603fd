package zalmelin.com;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int buttonTint = 2130903176;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int a = 2131165219;
        public static final int ab_main_back = 2131165220;
        public static final int ab_tv_back = 2131165221;
        public static final int add_btn = 2131165301;
        public static final int add_point = 2131165302;
        public static final int af = 2131165303;
        public static final int b = 2131165306;
        public static final int background = 2131165307;
        public static final int background_main = 2131165308;
        public static final int background_new = 2131165309;
        public static final int background_non_selected_new = 2131165310;
        public static final int background_selection = 2131165311;
        public static final int background_selection_green = 2131165312;
        public static final int bank = 2131165313;
        public static final int bell = 2131165314;
        public static final int bid_history_icon = 2131165315;
        public static final int bottom_back = 2131165316;
        public static final int button = 2131165326;
        public static final int button_add_number = 2131165327;
        public static final int call_back = 2131165328;
        public static final int call_contact = 2131165329;
        public static final int call_regi = 2131165330;
        public static final int callhome = 2131165331;
        public static final int checkedd = 2131165332;
        public static final int circle_back = 2131165333;
        public static final int circle_back_green = 2131165334;
        public static final int circle_theme = 2131165335;
        public static final int close_time = 2131165336;
        public static final int contact_back = 2131165356;
        public static final int cp_icon = 2131165357;
        public static final int cu_icon = 2131165358;
        public static final int deposit_img = 2131165359;
        public static final int double_pana = 2131165365;
        public static final int ed_back = 2131165366;
        public static final int edit_back = 2131165367;
        public static final int edt_back = 2131165368;
        public static final int email = 2131165369;
        public static final int fields_background = 2131165370;
        public static final int flash_background = 2131165371;
        public static final int game_close_back = 2131165372;
        public static final int game_edit = 2131165373;
        public static final int game_list_rv_back = 2131165374;
        public static final int game_play_back = 2131165375;
        public static final int game_rate = 2131165376;
        public static final int game_rate_icon = 2131165377;
        public static final int game_result_back = 2131165378;
        public static final int game_type_back = 2131165379;
        public static final int googlepay_icon = 2131165382;
        public static final int history_icon = 2131165383;
        public static final int home = 2131165384;
        public static final int home_option_back = 2131165385;
        public static final int hopme_contact_back = 2131165386;
        public static final int how_to_play_icon = 2131165387;
        public static final int ic__0_lock_closed = 2131165388;
        public static final int ic__1_avatar = 2131165389;
        public static final int ic_alarms = 2131165390;
        public static final int ic_back = 2131165391;
        public static final int ic_baseline_add_24 = 2131165392;
        public static final int ic_baseline_arrow_back_24 = 2131165393;
        public static final int ic_baseline_calendar_today_24 = 2131165394;
        public static final int ic_baseline_close_24 = 2131165395;
        public static final int ic_contacting = 2131165400;
        public static final int ic_launcher_background = 2131165405;
        public static final int ic_launcher_foreground = 2131165406;
        public static final int ic_menu = 2131165410;
        public static final int ic_notification = 2131165415;
        public static final int ic_padlock = 2131165416;
        public static final int ic_play = 2131165417;
        public static final int ic_whatsapp = 2131165418;
        public static final int icon_background = 2131165419;
        public static final int item_back = 2131165420;
        public static final int login_btn = 2131165421;
        public static final int logo = 2131165422;
        public static final int logout = 2131165423;
        public static final int logout_icon = 2131165424;
        public static final int main_back = 2131165433;
        public static final int manage_bank_details_icon = 2131165434;
        public static final int manage_google_pay_icon = 2131165435;
        public static final int manage_paytm_icon = 2131165436;
        public static final int manage_phonepe_icon = 2131165437;
        public static final int market_close = 2131165438;
        public static final int market_open = 2131165439;
        public static final int menu_back = 2131165451;
        public static final int nav_item_background = 2131165489;
        public static final int non_game_type_back = 2131165491;
        public static final int noti = 2131165492;
        public static final int otp = 2131165505;
        public static final int passbook = 2131165506;
        public static final int payment_icon = 2131165507;
        public static final int paytm = 2131165508;
        public static final int paytm_icon = 2131165509;
        public static final int phone_dialog = 2131165510;
        public static final int phonee = 2131165511;
        public static final int phonepe2 = 2131165512;
        public static final int play_btn = 2131165513;
        public static final int play_game = 2131165514;
        public static final int play_game_back = 2131165515;
        public static final int play_green = 2131165516;
        public static final int play_history_img = 2131165517;
        public static final int plus = 2131165518;
        public static final int rate_app_icon = 2131165520;
        public static final int result_back = 2131165521;
        public static final int result_background = 2131165522;
        public static final int result_background_new = 2131165523;
        public static final int result_ch_img = 2131165524;
        public static final int result_flash_background = 2131165525;
        public static final int routted_xml = 2131165526;
        public static final int state_ment_line = 2131165528;
        public static final int success_btn = 2131165529;
        public static final int support = 2131165530;
        public static final int swf_icon = 2131165531;
        public static final int swf_iconn = 2131165532;
        public static final int time_img = 2131165534;
        public static final int time_left = 2131165535;
        public static final int title_back = 2131165536;
        public static final int toolhome = 2131165538;
        public static final int transfer = 2131165541;
        public static final int uncheckedd = 2131165542;
        public static final int upi = 2131165543;
        public static final int user = 2131165544;
        public static final int wa = 2131165545;
        public static final int wallet = 2131165546;
        public static final int wallet_menu_back = 2131165547;
        public static final int wallet_settelment = 2131165548;
        public static final int warning_icon = 2131165549;
        public static final int wh = 2131165550;
        public static final int whatsapp = 2131165551;
        public static final int whsa = 2131165552;
        public static final int winning_history_icon = 2131165553;
        public static final int withdraw_icon = 2131165554;
        public static final int withdraw_img = 2131165555;
        public static final int yourbuttonbackground = 2131165556;
        public static final int youtube = 2131165557;

        private drawable() {
        }
    }

    public static final class anim {
        public static final int shake = 2130772008;
        public static final int side_slide = 2130772009;

        private anim() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820572;
        public static final int default_web_client_id = 2131820602;
        public static final int drawer_close = 2131820603;
        public static final int drawer_open = 2131820604;
        public static final int gcm_defaultSenderId = 2131820611;
        public static final int google_api_key = 2131820612;
        public static final int google_app_id = 2131820613;
        public static final int google_crash_reporting_api_key = 2131820614;
        public static final int google_storage_bucket = 2131820615;
        public static final int googlepay = 2131820616;
        public static final int hello_blank_fragment = 2131820617;
        public static final int hintPhoneNumber = 2131820619;
        public static final int howtoplay = 2131820620;
        public static final int menu_home = 2131820654;
        public static final int my_wallet = 2131820711;
        public static final int no_wallet_apps = 2131820714;
        public static final int notification = 2131820715;
        public static final int paytm = 2131820721;
        public static final int paytm_txt = 2131820722;
        public static final int phonepe = 2131820723;
        public static final int project_id = 2131820724;
        public static final int transaction_cancelled_by_user = 2131820730;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_DCompany = 2131886592;

        private style() {
        }
    }

    public static final class id {
        public static final int activeStatus = 2131230789;
        public static final int addMoneytopLayout = 2131230792;
        public static final int add_btn = 2131230793;
        public static final int addfund = 2131230794;
        public static final int addmoney = 2131230795;
        public static final int adminPhoneNumberLayout = 2131230798;
        public static final int adminPhoneNumberText = 2131230799;
        public static final int adminPhoneWhatsappNumberText = 2131230800;
        public static final int adminWhatsapp = 2131230801;
        public static final int adminWhatsappLayout = 2131230802;
        public static final int all_bid_amount = 2131230807;
        public static final int amnt = 2131230809;
        public static final int ander_rv = 2131230810;
        public static final int andr_recy = 2131230811;
        public static final int andr_title = 2131230812;
        public static final int animation_view = 2131230815;
        public static final int back_btn = 2131230829;
        public static final int bahar_rv = 2131230830;
        public static final int bahr_title = 2131230831;
        public static final int bell = 2131230836;
        public static final int bhr_recy = 2131230838;
        public static final int bidHistoryRecycler = 2131230839;
        public static final int bid_amount = 2131230840;
        public static final int bid_place = 2131230841;
        public static final int block_txt = 2131230842;
        public static final int bottom_game_rate = 2131230845;
        public static final int bottom_home = 2131230846;
        public static final int bottom_nav = 2131230847;
        public static final int bottom_navi = 2131230848;
        public static final int bottom_passbook = 2131230849;
        public static final int bottom_support = 2131230850;
        public static final int btnAddPoints = 2131230855;
        public static final int btnCancel = 2131230856;
        public static final int btnSave = 2131230857;
        public static final int btn_exit = 2131230858;
        public static final int btn_update_play = 2131230859;
        public static final int btn_update_website = 2131230860;
        public static final int cardDate = 2131230866;
        public static final int cardMoneyInfo = 2131230867;
        public static final int checkPassowrd = 2131230877;
        public static final int check_number = 2131230878;
        public static final int check_select = 2131230879;
        public static final int childRelativeLayout = 2131230882;
        public static final int closeTime = 2131230889;
        public static final int close_time_tv = 2131230890;
        public static final int container = 2131230897;
        public static final int cross_rcy = 2131230906;
        public static final int cross_recy_lay = 2131230907;
        public static final int cross_total_no = 2131230908;
        public static final int crossing = 2131230909;
        public static final int crossing_2_lyt = 2131230910;
        public static final int crossing_lay = 2131230911;
        public static final int crossing_ly = 2131230912;
        public static final int dateFrom = 2131230918;
        public static final int dateTo = 2131230919;
        public static final int delete = 2131230925;
        public static final int desh = 2131230928;
        public static final int drawer_layout = 2131230950;
        public static final int ed = 2131230957;
        public static final int edt_AccountNumber = 2131230959;
        public static final int edt_BankName = 2131230960;
        public static final int edt_BranchAddress = 2131230961;
        public static final int edt_ConfirmAccountNumber = 2131230962;
        public static final int edt_ConfirmNewPassword = 2131230963;
        public static final int edt_HolderName = 2131230964;
        public static final int edt_IFSCCode = 2131230965;
        public static final int edt_NewPassword = 2131230966;
        public static final int edt_OldPassword = 2131230967;
        public static final int edt_withdrawPoints = 2131230968;
        public static final int first = 2131230983;
        public static final int fl_shadow_container = 2131230990;
        public static final int footer = 2131230993;
        public static final int forgatePassEdit = 2131230995;
        public static final int forgatePasswordTextView = 2131230996;
        public static final int forgatePinOtp = 2131230997;
        public static final int forgate_pass_mobile = 2131230998;
        public static final int fundwithd = 2131231002;
        public static final int gaame = 2131231003;
        public static final int game_name = 2131231004;
        public static final int game_rate_amount = 2131231005;
        public static final int game_rate_btn = 2131231006;
        public static final int game_rate_img = 2131231007;
        public static final int game_rate_name = 2131231008;
        public static final int game_rate_tv = 2131231009;
        public static final int game_recy = 2131231010;
        public static final int game_result = 2131231011;
        public static final int game_result_txt = 2131231012;
        public static final int game_rv = 2131231013;
        public static final int game_status = 2131231014;
        public static final int game_time = 2131231015;
        public static final int game_type_wallet_time = 2131231016;
        public static final int googlePayEdit = 2131231021;
        public static final int googlePayImg = 2131231022;
        public static final int googlePaySaveBtn = 2131231023;
        public static final int harup_rcy = 2131231031;
        public static final int headerMemberMobileNumber = 2131231032;
        public static final int history_bat_amount = 2131231035;
        public static final int history_bat_date = 2131231036;
        public static final int history_bat_number = 2131231037;
        public static final int history_trasection_id = 2131231038;
        public static final int home_btn = 2131231041;
        public static final int home_img = 2131231042;
        public static final int home_tv = 2131231043;
        public static final int iconCnewpass = 2131231048;
        public static final int iconnewpass = 2131231051;
        public static final int iconpass = 2131231052;
        public static final int iconswa = 2131231053;
        public static final int imageSlider = 2131231058;
        public static final int imageView = 2131231059;
        public static final int imgBack = 2131231060;
        public static final int imgCnewpass = 2131231061;
        public static final int img_logo = 2131231062;
        public static final int imgnewpass = 2131231063;
        public static final int imgoldpass = 2131231064;
        public static final int imgwahtsapp = 2131231065;
        public static final int iv_auto_image_slider = 2131231074;
        public static final int iv_gif_container = 2131231075;
        public static final int jantri = 2131231076;
        public static final int jantri_lay = 2131231077;
        public static final int jodi_lay = 2131231078;
        public static final int jodi_title = 2131231079;
        public static final int lauoutttt = 2131231084;
        public static final int layout = 2131231085;
        public static final int layoutBackToLogin = 2131231086;
        public static final int layoutGoogle = 2131231087;
        public static final int layoutInfooo = 2131231088;
        public static final int layoutName = 2131231089;
        public static final int layoutOther = 2131231090;
        public static final int layoutPaytm = 2131231091;
        public static final int layoutPhonepe = 2131231092;
        public static final int layout_Selection = 2131231093;
        public static final int layout_addFunds = 2131231094;
        public static final int layout_bank = 2131231095;
        public static final int layout_chat = 2131231096;
        public static final int layout_click = 2131231097;
        public static final int layout_default = 2131231098;
        public static final int layout_googlepay = 2131231099;
        public static final int layout_otp = 2131231100;
        public static final int layout_paytm = 2131231101;
        public static final int layout_phonepe = 2131231102;
        public static final int layout_registration = 2131231103;
        public static final int layout_transfer = 2131231104;
        public static final int layout_wallethistory = 2131231105;
        public static final int layout_withdraw = 2131231106;
        public static final int linear_layout = 2131231115;
        public static final int linear_layoutaddfund = 2131231116;
        public static final int linear_layoutwith = 2131231117;
        public static final int list_notification = 2131231120;
        public static final int list_wallet = 2131231121;
        public static final int ll = 2131231122;
        public static final int loginBtn = 2131231123;
        public static final int loginImg = 2131231124;
        public static final int logo_id = 2131231125;
        public static final int main_tool = 2131231128;
        public static final int market_name = 2131231129;
        public static final int market_play_btn = 2131231130;
        public static final int market_time = 2131231131;
        public static final int message_amount = 2131231156;
        public static final int mobile = 2131231159;
        public static final int nameRegistration = 2131231191;
        public static final int nav_RateApp = 2131231192;
        public static final int nav_Refer = 2131231193;
        public static final int nav_addFunds = 2131231194;
        public static final int nav_bankaccount = 2131231195;
        public static final int nav_bidHistory = 2131231196;
        public static final int nav_changePassword = 2131231197;
        public static final int nav_contactUs = 2131231198;
        public static final int nav_gameRate = 2131231200;
        public static final int nav_googlePay = 2131231201;
        public static final int nav_home = 2131231202;
        public static final int nav_host_fragment = 2131231203;
        public static final int nav_howToPlay = 2131231205;
        public static final int nav_logout = 2131231206;
        public static final int nav_manageBank = 2131231207;
        public static final int nav_more = 2131231208;
        public static final int nav_payTM = 2131231209;
        public static final int nav_phonePe = 2131231210;
        public static final int nav_share = 2131231211;
        public static final int nav_transferFunds = 2131231212;
        public static final int nav_view = 2131231213;
        public static final int nav_wallet = 2131231214;
        public static final int nav_wallet_history = 2131231215;
        public static final int nav_winning_history = 2131231216;
        public static final int nav_withdrawFunds = 2131231217;
        public static final int newRegistrationTextView = 2131231228;
        public static final int notice_board = 2131231234;
        public static final int notifi_img = 2131231235;
        public static final int notific_icon = 2131231236;
        public static final int notification_icon = 2131231238;
        public static final int notificationcontent = 2131231241;
        public static final int notificationdate = 2131231242;
        public static final int notificationtitle = 2131231243;
        public static final int number = 2131231244;
        public static final int number_back = 2131231245;
        public static final int openTime = 2131231249;
        public static final int open_cross = 2131231250;
        public static final int open_jodi = 2131231251;
        public static final int open_num_to_num = 2131231252;
        public static final int parentLayoutBidHistory = 2131231259;
        public static final int parentRelativeLayout = 2131231262;
        public static final int parentRelativeLayoutTransnfer = 2131231263;
        public static final int parentgrp = 2131231265;
        public static final int pass_registration = 2131231266;
        public static final int passbook_btn = 2131231267;
        public static final int passbook_img = 2131231268;
        public static final int passbook_tv = 2131231269;
        public static final int passcode_registration = 2131231270;
        public static final int password_login = 2131231271;
        public static final int paytmEdit = 2131231275;
        public static final int paytmImg = 2131231276;
        public static final int paytmSaveBtn = 2131231277;
        public static final int percentLayoutRelative = 2131231280;
        public static final int phonePeEdit = 2131231281;
        public static final int phonePeSaveBtn = 2131231282;
        public static final int phone_num_login = 2131231283;
        public static final int phone_num_registration = 2131231284;
        public static final int phonepeImg = 2131231285;
        public static final int play_btn = 2131231287;
        public static final int play_game = 2131231288;
        public static final int play_history = 2131231289;
        public static final int play_history_ly = 2131231290;
        public static final int play_stop_btn = 2131231291;
        public static final int progress = 2131231295;
        public static final int radioAmazonPay = 2131231299;
        public static final int radioGooglePay = 2131231300;
        public static final int radioOther = 2131231301;
        public static final int radioPaytm = 2131231302;
        public static final int radioPhonePe = 2131231303;
        public static final int radiogropPaymetMode = 2131231304;
        public static final int ralativeLayoutGroupViewSinglepana = 2131231305;
        public static final int recyclerViewRateList = 2131231309;
        public static final int registerPinOtp = 2131231311;
        public static final int relativeLayout = 2131231312;
        public static final int replaceMainActivity = 2131231313;
        public static final int replaceWallet = 2131231314;
        public static final int resendOtp = 2131231315;
        public static final int resendOtpRegistration = 2131231316;
        public static final int result_ch = 2131231318;
        public static final int result_ch_ly = 2131231319;
        public static final int rl_userProfile = 2131231326;
        public static final int roulatteGameIcon = 2131231327;
        public static final int routtetTopLayout = 2131231329;
        public static final int rv_play_game = 2131231331;
        public static final int sec = 2131231353;
        public static final int sendOtp = 2131231357;
        public static final int sendOtpRegistration = 2131231358;
        public static final int showBidHistoryBtn = 2131231362;
        public static final int status = 2131231394;
        public static final int succesBtnDoublePana = 2131231399;
        public static final int succesBtnTransfer = 2131231400;
        public static final int succesBtnWithdraw = 2131231401;
        public static final int succesWithdrawDiscription = 2131231402;
        public static final int successAddMoneyBtn = 2131231403;
        public static final int successAddmoneyCard = 2131231404;
        public static final int successDoublePanaBat = 2131231405;
        public static final int successIconWithdraw = 2131231406;
        public static final int successWithdrawLable = 2131231407;
        public static final int successwWithdraBat = 2131231408;
        public static final int support_btn = 2131231410;
        public static final int support_img = 2131231411;
        public static final int support_tv = 2131231412;
        public static final int swipeRefreshLayout = 2131231414;
        public static final int tResend = 2131231415;
        public static final int textView = 2131231437;
        public static final int textView2 = 2131231438;
        public static final int time_left_tv = 2131231450;
        public static final int timerOtp = 2131231451;
        public static final int timerOtpRegistration = 2131231452;
        public static final int timerResend = 2131231453;
        public static final int titleTop = 2131231456;
        public static final int today_result = 2131231461;
        public static final int toolbar = 2131231463;
        public static final int toolbarAdminNumber = 2131231464;
        public static final int toolbarTitle = 2131231465;
        public static final int toolbarlogin = 2131231466;
        public static final int top = 2131231467;
        public static final int top_option = 2131231469;
        public static final int total = 2131231470;
        public static final int total_amt = 2131231471;
        public static final int transectionHistoryRecycler = 2131231473;
        public static final int transection_title = 2131231474;
        public static final int transferMobileEdt = 2131231475;
        public static final int transferMonyMainLayout = 2131231476;
        public static final int transferPointsBtn = 2131231477;
        public static final int transferPonitsEdt = 2131231478;
        public static final int tv_auto_image_slider = 2131231487;
        public static final int txt = 2131231488;
        public static final int txtAddminEmail = 2131231489;
        public static final int txtAddminMobile = 2131231490;
        public static final int txtManageGooglePay = 2131231491;
        public static final int txtManagePaytm = 2131231492;
        public static final int txtManagePhonePe = 2131231493;
        public static final int txtPasscode = 2131231494;
        public static final int txtWallepts = 2131231495;
        public static final int txtWalletBalance = 2131231496;
        public static final int txtWalletBlnc = 2131231497;
        public static final int txtWalletNotice = 2131231498;
        public static final int txt_contact = 2131231499;
        public static final int txt_googlepaynote = 2131231500;
        public static final int txt_history = 2131231501;
        public static final int txt_logout = 2131231502;
        public static final int txt_minamount = 2131231503;
        public static final int txt_number = 2131231504;
        public static final int txt_othernote = 2131231505;
        public static final int txt_paytmnote = 2131231506;
        public static final int txt_phonepenote = 2131231507;
        public static final int txt_tv = 2131231508;
        public static final int txt_withdrwalmsg = 2131231509;
        public static final int upiQRImage = 2131231514;
        public static final int userNameHeader = 2131231516;
        public static final int userProfile = 2131231517;
        public static final int verifyOtp = 2131231518;
        public static final int verifyotpRegistration = 2131231519;
        public static final int wall_ly = 2131231530;
        public static final int wallet = 2131231531;
        public static final int walletAmountHeader = 2131231532;
        public static final int wallet_amount_add = 2131231533;
        public static final int wallet_bal = 2131231534;
        public static final int wallet_balanceToolbar = 2131231535;
        public static final int wallet_icon = 2131231536;
        public static final int wallet_tool_tv = 2131231537;
        public static final int wallet_tv = 2131231538;
        public static final int warning = 2131231539;
        public static final int whatsp = 2131231541;
        public static final int winnigDateRoulette = 2131231543;
        public static final int winnigNumberRoulette = 2131231544;
        public static final int winnigTimeRoulette = 2131231545;
        public static final int withdrawBtn = 2131231548;
        public static final int withdrawTxt = 2131231549;
        public static final int withdrawTxttime = 2131231550;
        public static final int yesterday_result = 2131231558;
        public static final int youtube_link = 2131231559;

        private id() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_foreground = 2131623937;
        public static final int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int star = 2131755009;
        public static final int succes_sound = 2131755010;
        public static final int success = 2131755011;

        private raw() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;

        private xml() {
        }
    }

    public static final class color {
        public static final int background = 2131034141;
        public static final int backother = 2131034146;
        public static final int betting_hint = 2131034147;
        public static final int betting_txt = 2131034148;
        public static final int black = 2131034149;
        public static final int blue = 2131034150;
        public static final int btn_back = 2131034157;
        public static final int btn_text = 2131034158;
        public static final int edit_field = 2131034219;
        public static final int green = 2131034225;
        public static final int green_col = 2131034226;
        public static final int green_color = 2131034227;
        public static final int hint_color = 2131034230;
        public static final int icon_color = 2131034231;
        public static final int list_back = 2131034233;
        public static final int purple_200 = 2131034731;
        public static final int purple_500 = 2131034732;
        public static final int purple_700 = 2131034733;
        public static final int selector = 2131034740;
        public static final int teal_200 = 2131034748;
        public static final int teal_700 = 2131034749;
        public static final int test_color = 2131034750;
        public static final int text_color = 2131034751;
        public static final int text_color2 = 2131034752;
        public static final int text_color_white = 2131034753;
        public static final int theme = 2131034754;
        public static final int txt_color_other = 2131034757;
        public static final int view = 2131034758;
        public static final int white = 2131034760;

        private color() {
        }
    }

    public static final class dimen {
        public static final int action_bar_size = 2131099729;
        public static final int activity_margin = 2131099730;
        public static final int activity_vertical_margin = 2131099731;
        public static final int betting_time = 2131099733;
        public static final int contact_txt = 2131099745;
        public static final int edit_text = 2131099797;
        public static final int fields_txt = 2131099801;
        public static final int five = 2131099802;
        public static final int game_rate = 2131099803;
        public static final int login_text = 2131099814;
        public static final int marginTopTen = 2131100022;
        public static final int margin_fifteen = 2131100023;
        public static final int padding_twenty = 2131100271;
        public static final int text_pin = 2131100277;
        public static final int time = 2131100278;
        public static final int txt_details = 2131100287;
        public static final int txt_info = 2131100288;
        public static final int wallet_menu = 2131100289;

        private dimen() {
        }
    }

    public static final class layout {
        public static final int activity_app_update = 2131427356;
        public static final int activity_jantri_game = 2131427357;
        public static final int activity_jodi = 2131427358;
        public static final int activity_login = 2131427359;
        public static final int activity_main = 2131427360;
        public static final int activity_manage_google_pay = 2131427361;
        public static final int activity_manage_paytm = 2131427362;
        public static final int activity_manage_phone_pay = 2131427363;
        public static final int activity_notification = 2131427364;
        public static final int activity_number_to_number = 2131427365;
        public static final int activity_register = 2131427366;
        public static final int activity_replace = 2131427367;
        public static final int activity_splash = 2131427368;
        public static final int activity_wallet_page = 2131427370;
        public static final int activity_wallet_replace = 2131427371;
        public static final int add_payment_number = 2131427372;
        public static final int andar_bhar_adapter = 2131427373;
        public static final int betting_dialog = 2131427375;
        public static final int cross = 2131427376;
        public static final int fragment_add_funds = 2131427393;
        public static final int fragment_app_rate = 2131427394;
        public static final int fragment_bid_history = 2131427395;
        public static final int fragment_change_password = 2131427396;
        public static final int fragment_contact_us = 2131427397;
        public static final int fragment_forgate_password = 2131427398;
        public static final int fragment_game_rate = 2131427399;
        public static final int fragment_game_type = 2131427400;
        public static final int fragment_home = 2131427401;
        public static final int fragment_how_to_play = 2131427402;
        public static final int fragment_invite_earn = 2131427403;
        public static final int fragment_logout = 2131427404;
        public static final int fragment_manage_all_payment = 2131427405;
        public static final int fragment_manage_bank_details = 2131427406;
        public static final int fragment_play_game = 2131427407;
        public static final int fragment_registration = 2131427408;
        public static final int fragment_share_app = 2131427409;
        public static final int fragment_transection_history = 2131427410;
        public static final int fragment_transfer_money = 2131427411;
        public static final int fragment_wallet_statement = 2131427412;
        public static final int fragment_winning_history_frgment = 2131427413;
        public static final int fragment_withdraw_points = 2131427414;
        public static final int game = 2131427415;
        public static final int game_list_adapter = 2131427416;
        public static final int game_rate_list_row = 2131427417;
        public static final int home_game_list = 2131427418;
        public static final int image_slider_layout_item = 2131427419;
        public static final int nav_header = 2131427469;
        public static final int notification_list_raw = 2131427472;
        public static final int play_game_adapter = 2131427477;
        public static final int progressbar_raw = 2131427478;
        public static final int progrss_bar_row = 2131427479;
        public static final int reject_dialog = 2131427480;
        public static final int roulette_winning_number_row = 2131427481;
        public static final int routtet_list_row = 2131427482;
        public static final int toolbar_layout = 2131427488;
        public static final int toolbar_layout_login = 2131427489;
        public static final int transection_history_row = 2131427490;
        public static final int wallet_list_raw = 2131427491;

        private layout() {
        }
    }

    public static final class menu {
        public static final int activity_main_drawer = 2131558400;
        public static final int activity_main_drawer_pending = 2131558401;
        public static final int bottom_menu = 2131558402;

        private menu() {
        }
    }
}
