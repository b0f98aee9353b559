package com.talravan.transport.driverl.reybao;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int anim_enter = 2130771980;
        public static final int anim_exit = 2130771981;
        public static final int back_enter = 2130771982;
        public static final int back_exit = 2130771983;
        public static final int in_bottom = 2130772007;
        public static final int out_bottom = 2130772011;

        private anim() {
        }
    }

    public static final class attr {
        public static final int leftImage = 2130969259;
        public static final int leftImageTint = 2130969260;
        public static final int rightImage = 2130969496;
        public static final int rightImageTint = 2130969497;
        public static final int rightTxt = 2130969501;
        public static final int rightTxtColor = 2130969502;
        public static final int srcHolder = 2130969569;
        public static final int title = 2130969789;
        public static final int titleColor = 2130969792;
        public static final int tvName = 2130969836;
        public static final int tvRed = 2130969837;
        public static final int tvTitle = 2130969838;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099690;
        public static final int blue_gray_slt = 2131099691;
        public static final int color212121 = 2131099705;
        public static final int color6e6e6e = 2131099706;
        public static final int colorb2b2b2 = 2131099707;
        public static final int colorf0f0f1 = 2131099708;
        public static final int font_pick_dict_selector = 2131099757;
        public static final int shipper_home_tab_txt_color = 2131100266;
        public static final int transparent = 2131100279;
        public static final int white = 2131100280;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_black_top_corner_10 = 2131230809;
        public static final int bg_blue_btn = 2131230810;
        public static final int bg_cancel_btn = 2131230813;
        public static final int bg_gradual_blue_btn = 2131230816;
        public static final int bg_indicator = 2131230817;
        public static final int bg_indicator3 = 2131230818;
        public static final int bg_pick_goods = 2131230820;
        public static final int bg_send_editview = 2131230822;
        public static final int bg_shipper_header = 2131230824;
        public static final int bg_shipper_header_v2 = 2131230825;
        public static final int bg_white_10 = 2131230829;
        public static final int blue_gray_stroke = 2131230830;
        public static final int blue_stroke_corner_14 = 2131230831;
        public static final int blue_v_line = 2131230832;
        public static final int custom_tab_one_slt = 2131230850;
        public static final int dash_rect = 2131230851;
        public static final int dialog_btn_left = 2131230859;
        public static final int edit_bg_gray_corner_10 = 2131230860;
        public static final int edit_bg_remark = 2131230861;
        public static final int fade_red_bg_corner_5 = 2131230862;
        public static final int green_flag = 2131230864;
        public static final int ic_arrow_drop_down_light_red_6dp = 2131230865;
        public static final int light_bottom_shadow = 2131230888;
        public static final int progress_bg = 2131230944;
        public static final int select_blue_gray_bg = 2131230949;
        public static final int select_check_blue = 2131230950;
        public static final int selector_ali_checkobx = 2131230951;
        public static final int selector_checkbox_agree = 2131230952;
        public static final int selector_pick_dict = 2131230953;
        public static final int selector_radio = 2131230954;
        public static final int shipper_tab_five_slt = 2131230964;
        public static final int svg_edit = 2131230966;
        public static final int welcome_bg = 2131230971;

        private drawable() {
        }
    }

    public static final class id {
        public static final int banner = 2131296357;
        public static final int barrier1 = 2131296359;
        public static final int barrier2 = 2131296360;
        public static final int barrier3 = 2131296361;
        public static final int barrierEnd = 2131296362;
        public static final int barrierStart = 2131296363;
        public static final int barrierThree = 2131296364;
        public static final int bottom_btn_layout = 2131296370;
        public static final int btCancel = 2131296372;
        public static final int btSure = 2131296375;
        public static final int btnCancel = 2131296376;
        public static final int btnSubmit = 2131296377;
        public static final int btn_layout = 2131296378;
        public static final int btn_normal = 2131296379;
        public static final int btn_source = 2131296380;
        public static final int cardAddVehicle = 2131296385;
        public static final int cardBussCard = 2131296386;
        public static final int cardDrivePage = 2131296387;
        public static final int cardDriver = 2131296388;
        public static final int cardDriverGua = 2131296389;
        public static final int cardIdBack = 2131296390;
        public static final int cardIdFront = 2131296391;
        public static final int cardMissDriverLic = 2131296392;
        public static final int cardMissId = 2131296393;
        public static final int cardMissWorkLic = 2131296394;
        public static final int cardNewFlag = 2131296395;
        public static final int cardPerson = 2131296396;
        public static final int cardRoute = 2131296397;
        public static final int cardRouteGua = 2131296398;
        public static final int cardVehicle = 2131296399;
        public static final int cardView = 2131296400;
        public static final int card_drive_card = 2131296401;
        public static final int card_drive_card_gua = 2131296402;
        public static final int card_mixed_card = 2131296403;
        public static final int card_route_card = 2131296404;
        public static final int card_route_card_gua = 2131296405;
        public static final int checkCodeLayout = 2131296414;
        public static final int check_layout = 2131296415;
        public static final int ckAgreement = 2131296427;
        public static final int clCallRecord = 2131296428;
        public static final int clCarInfo = 2131296429;
        public static final int clFeeInfo = 2131296430;
        public static final int clGoodsInfo = 2131296431;
        public static final int clProtocol = 2131296432;
        public static final int day = 2131296457;
        public static final int drive_tag_layout = 2131296485;
        public static final int driver_tag_layout = 2131296486;
        public static final int editCheckCode = 2131296493;
        public static final int editNewPwd = 2131296494;
        public static final int editOldPwd = 2131296495;
        public static final int etBankCardNo = 2131296504;
        public static final int etBankName = 2131296505;
        public static final int etCode = 2131296506;
        public static final int etCompanyName = 2131296507;
        public static final int etContent = 2131296508;
        public static final int etIntroduce = 2131296509;
        public static final int etLength = 2131296510;
        public static final int etName = 2131296511;
        public static final int etOther = 2131296512;
        public static final int etPhone = 2131296513;
        public static final int etPwd = 2131296514;
        public static final int etSearch = 2131296515;
        public static final int etVolume = 2131296516;
        public static final int etWeight = 2131296517;
        public static final int et_weight = 2131296518;
        public static final int flContent = 2131296534;
        public static final int flFixFooter = 2131296535;
        public static final int flFixHeader = 2131296536;
        public static final int flFixOverListFooter = 2131296537;
        public static final int flInput = 2131296538;
        public static final int flTitle = 2131296539;
        public static final int hold_layout = 2131296565;
        public static final int holderLayout = 2131296566;
        public static final int hour = 2131296570;
        public static final int img_city = 2131296578;
        public static final int img_province = 2131296579;
        public static final int item_img_close = 2131296587;
        public static final int item_list_view = 2131296588;
        public static final int item_txt_name = 2131296593;
        public static final int ivAgree = 2131296594;
        public static final int ivArrow = 2131296595;
        public static final int ivArrowExpectFee = 2131296596;
        public static final int ivBack = 2131296597;
        public static final int ivCamera = 2131296598;
        public static final int ivCheck = 2131296599;
        public static final int ivCity = 2131296600;
        public static final int ivClear = 2131296601;
        public static final int ivClose = 2131296602;
        public static final int ivDel = 2131296604;
        public static final int ivDriveCard = 2131296607;
        public static final int ivDriveCardGua = 2131296608;
        public static final int ivHead = 2131296609;
        public static final int ivIcon = 2131296610;
        public static final int ivLoginHead = 2131296611;
        public static final int ivMixedCard = 2131296612;
        public static final int ivNewClear = 2131296613;
        public static final int ivOldClear = 2131296614;
        public static final int ivPhoneClear = 2131296615;
        public static final int ivPhoto = 2131296616;
        public static final int ivProvince = 2131296617;
        public static final int ivPwdLogin = 2131296618;
        public static final int ivRouteCard = 2131296619;
        public static final int ivRouteCardGua = 2131296620;
        public static final int ivSetting = 2131296621;
        public static final int ivTime = 2131296623;
        public static final int ivTimeIcon = 2131296624;
        public static final int ivType = 2131296625;
        public static final int ivUp = 2131296626;
        public static final int ivVehicle = 2131296627;
        public static final int iv_close = 2131296628;
        public static final int iv_edit_car = 2131296629;
        public static final int iv_title = 2131296631;
        public static final int iv_vehicle = 2131296632;
        public static final int layoutAddPic = 2131296644;
        public static final int layoutRoot = 2131296646;
        public static final int llButton = 2131296660;
        public static final int llCarLen = 2131296661;
        public static final int llContent = 2131296662;
        public static final int llCrmBack = 2131296663;
        public static final int llDriverLic = 2131296664;
        public static final int llEnd = 2131296665;
        public static final int llHint = 2131296666;
        public static final int llHistory = 2131296667;
        public static final int llId = 2131296668;
        public static final int llInfo = 2131296669;
        public static final int llNavigation = 2131296670;
        public static final int llNormal = 2131296671;
        public static final int llOptions = 2131296672;
        public static final int llPayee = 2131296673;
        public static final int llPersonal = 2131296674;
        public static final int llPrivacy = 2131296675;
        public static final int llProgress = 2131296676;
        public static final int llPwd = 2131296677;
        public static final int llRoot = 2131296678;
        public static final int llSignOut = 2131296679;
        public static final int llStart = 2131296680;
        public static final int llTime = 2131296681;
        public static final int llUserProtocol = 2131296682;
        public static final int llVersion = 2131296683;
        public static final int llViewLine = 2131296684;
        public static final int llWorkLic = 2131296685;
        public static final int message = 2131296715;
        public static final int min = 2131296719;
        public static final int month = 2131296721;
        public static final int newPwdLayout = 2131296764;
        public static final int number_layout = 2131296772;
        public static final int oldPwdLayout = 2131296774;
        public static final int phoneLayout = 2131296802;
        public static final int progress = 2131296810;
        public static final int radioGroup = 2131296814;
        public static final int rb1 = 2131296816;
        public static final int rb2 = 2131296817;
        public static final int rb3 = 2131296818;
        public static final int rb4 = 2131296819;
        public static final int rb5 = 2131296820;
        public static final int recyclerView = 2131296823;
        public static final int recyclerViewAddress = 2131296824;
        public static final int recyclerViewBearTypes = 2131296825;
        public static final int recyclerViewCarType = 2131296826;
        public static final int recyclerViewEmission = 2131296827;
        public static final int recyclerViewHistory = 2131296828;
        public static final int recyclerViewLength = 2131296829;
        public static final int recyclerViewSearch = 2131296830;
        public static final int recyclerViewSelected = 2131296831;
        public static final int recyclerViewSuitSource = 2131296832;
        public static final int recyclerViewTankFunc = 2131296833;
        public static final int recyclerViewVolume = 2131296834;
        public static final int refreshLayout = 2131296835;
        public static final int rlContent = 2131296841;
        public static final int rlLeft = 2131296842;
        public static final int rlTrailerDriveLicense = 2131296843;
        public static final int rlTrailerRoadTransportCertificate = 2131296844;
        public static final int rlVolume = 2131296845;
        public static final int route_tag_layout = 2131296847;
        public static final int rv_topbar = 2131296851;
        public static final int scrollView = 2131296860;
        public static final int scroll_view = 2131296861;
        public static final int second = 2131296873;
        public static final int spinnerImageView = 2131296897;
        public static final int tabLayout = 2131296924;
        public static final int timepicker = 2131296964;
        public static final int titleBar = 2131296966;
        public static final int title_layout = 2131296968;
        public static final int tvAddress = 2131296984;
        public static final int tvAgreement = 2131296985;
        public static final int tvAll = 2131296986;
        public static final int tvArea = 2131296987;
        public static final int tvArriveTime = 2131296988;
        public static final int tvArriveTimeLabel = 2131296989;
        public static final int tvBackUp = 2131296990;
        public static final int tvBaiduName = 2131296991;
        public static final int tvBankCardNo = 2131296992;
        public static final int tvBearTypes = 2131296993;
        public static final int tvCancel = 2131296994;
        public static final int tvCarFunction = 2131296995;
        public static final int tvCarNumber = 2131296996;
        public static final int tvCarSource = 2131296997;
        public static final int tvCarTag2 = 2131296998;
        public static final int tvCarType = 2131296999;
        public static final int tvCarVolume = 2131297000;
        public static final int tvCarWeight = 2131297001;
        public static final int tvChangeWay = 2131297002;
        public static final int tvCity = 2131297003;
        public static final int tvClear = 2131297004;
        public static final int tvClickCode = 2131297005;
        public static final int tvClickConfirm = 2131297006;
        public static final int tvCompany = 2131297007;
        public static final int tvConfirmTake = 2131297008;
        public static final int tvConnectPhone = 2131297009;
        public static final int tvConnectPhoneLabel = 2131297010;
        public static final int tvContent = 2131297011;
        public static final int tvDel = 2131297013;
        public static final int tvDelete = 2131297014;
        public static final int tvDesc = 2131297015;
        public static final int tvDict = 2131297017;
        public static final int tvDistance = 2131297018;
        public static final int tvDriver = 2131297019;
        public static final int tvDriverLabel = 2131297020;
        public static final int tvDriverLic = 2131297021;
        public static final int tvDriverPhone = 2131297022;
        public static final int tvDriverPhoneLabel = 2131297023;
        public static final int tvDrivingType = 2131297024;
        public static final int tvEdit = 2131297025;
        public static final int tvEmissionType = 2131297026;
        public static final int tvEmpty = 2131297027;
        public static final int tvEmptyVehicle = 2131297028;
        public static final int tvEndAddress = 2131297029;
        public static final int tvEndCity = 2131297030;
        public static final int tvEscort = 2131297031;
        public static final int tvEscortLabel = 2131297032;
        public static final int tvEscortPhone = 2131297033;
        public static final int tvEscortPhoneLabel = 2131297034;
        public static final int tvExpectFeeHint = 2131297035;
        public static final int tvFeeInfo = 2131297036;
        public static final int tvFeeInfoLabel = 2131297037;
        public static final int tvFirstIssueDate = 2131297038;
        public static final int tvForgetPwd = 2131297039;
        public static final int tvFreight = 2131297040;
        public static final int tvFromLoadDistance = 2131297041;
        public static final int tvGaoDe = 2131297042;
        public static final int tvGoodsInfo = 2131297043;
        public static final int tvGoodsName = 2131297044;
        public static final int tvGoodsNameLabel = 2131297045;
        public static final int tvGoodsRemark = 2131297046;
        public static final int tvGoodsType = 2131297047;
        public static final int tvGoodsTypeLabel = 2131297048;
        public static final int tvGoodsWeight = 2131297049;
        public static final int tvGoodsWeightLabel = 2131297050;
        public static final int tvHome = 2131297052;
        public static final int tvId = 2131297053;
        public static final int tvInfoClick = 2131297055;
        public static final int tvIssuingAuthority = 2131297056;
        public static final int tvLabel = 2131297057;
        public static final int tvLicNo = 2131297058;
        public static final int tvLoad = 2131297059;
        public static final int tvLoadTime = 2131297060;
        public static final int tvLocation = 2131297061;
        public static final int tvLoginAgree = 2131297062;
        public static final int tvLogout = 2131297063;
        public static final int tvMine = 2131297065;
        public static final int tvMoreVehicle = 2131297066;
        public static final int tvMsg = 2131297067;
        public static final int tvMultiFlag = 2131297068;
        public static final int tvName = 2131297069;
        public static final int tvOpt = 2131297070;
        public static final int tvOptionOne = 2131297071;
        public static final int tvOptionTwo = 2131297072;
        public static final int tvOrderInfoLabel = 2131297073;
        public static final int tvOrderNo = 2131297074;
        public static final int tvOrderNoLabel = 2131297075;
        public static final int tvOrderState = 2131297076;
        public static final int tvOrderStatus = 2131297077;
        public static final int tvPayee = 2131297078;
        public static final int tvPhone = 2131297079;
        public static final int tvPhotoName = 2131297080;
        public static final int tvProtocolLabel = 2131297082;
        public static final int tvProtocolName = 2131297083;
        public static final int tvProtocolStatus = 2131297084;
        public static final int tvProvince = 2131297085;
        public static final int tvPwdTag = 2131297086;
        public static final int tvRed = 2131297087;
        public static final int tvRemarkLabel = 2131297088;
        public static final int tvRight = 2131297089;
        public static final int tvRouteInfoLabel = 2131297092;
        public static final int tvSave = 2131297093;
        public static final int tvSearch = 2131297094;
        public static final int tvSendCompanyLabel = 2131297095;
        public static final int tvSendTime = 2131297096;
        public static final int tvSendTimeLabel = 2131297097;
        public static final int tvSender = 2131297098;
        public static final int tvSenderCompany = 2131297099;
        public static final int tvSenderLabel = 2131297100;
        public static final int tvSenderPhone = 2131297101;
        public static final int tvSenderPhoneLabel = 2131297102;
        public static final int tvShipperInfoLabel = 2131297103;
        public static final int tvShipperName = 2131297104;
        public static final int tvShipperNameLabel = 2131297105;
        public static final int tvShipperTime = 2131297106;
        public static final int tvStartAddress = 2131297107;
        public static final int tvStartCity = 2131297108;
        public static final int tvStartSign = 2131297109;
        public static final int tvSubTitle = 2131297110;
        public static final int tvSubmit = 2131297111;
        public static final int tvSuitSource = 2131297112;
        public static final int tvSure = 2131297113;
        public static final int tvTag = 2131297114;
        public static final int tvTaker = 2131297115;
        public static final int tvTakerCompany = 2131297116;
        public static final int tvTakerCompanyLabel = 2131297117;
        public static final int tvTakerLabel = 2131297118;
        public static final int tvTakerPhone = 2131297119;
        public static final int tvTakerPhoneLabel = 2131297120;
        public static final int tvTankFunc = 2131297121;
        public static final int tvTime = 2131297122;
        public static final int tvTimeLabel = 2131297123;
        public static final int tvTimeTitle = 2131297124;
        public static final int tvTips = 2131297125;
        public static final int tvTitle = 2131297126;
        public static final int tvTransFee = 2131297127;
        public static final int tvTransit = 2131297128;
        public static final int tvTransport = 2131297129;
        public static final int tvType = 2131297130;
        public static final int tvTypeHint = 2131297131;
        public static final int tvUnit = 2131297132;
        public static final int tvUnload = 2131297133;
        public static final int tvValidPeriodE = 2131297135;
        public static final int tvValidPeriodS = 2131297136;
        public static final int tvValidTime = 2131297137;
        public static final int tvVehicle = 2131297138;
        public static final int tvVehicleCompany = 2131297139;
        public static final int tvVehicleCompanyLabel = 2131297140;
        public static final int tvVehicleDesc = 2131297141;
        public static final int tvVehicleInfoLabel = 2131297142;
        public static final int tvVehicleLabel = 2131297143;
        public static final int tvVehicleNum = 2131297144;
        public static final int tvVehicleType = 2131297145;
        public static final int tvVersion = 2131297146;
        public static final int tvWeightTitle = 2131297147;
        public static final int tvWorkLic = 2131297148;
        public static final int tvWorkLicClass = 2131297149;
        public static final int tvWorkLicNo = 2131297150;
        public static final int tv_camera_click = 2131297152;
        public static final int tv_cancel_click = 2131297153;
        public static final int tv_card_click = 2131297154;
        public static final int tv_click_del = 2131297155;
        public static final int tv_click_login = 2131297156;
        public static final int tv_click_sure = 2131297159;
        public static final int tv_del_click = 2131297160;
        public static final int tv_drive_click = 2131297162;
        public static final int tv_driver_click = 2131297163;
        public static final int tv_edit_hint = 2131297164;
        public static final int tv_hint = 2131297165;
        public static final int tv_info_tag1 = 2131297166;
        public static final int tv_info_tag3 = 2131297167;
        public static final int tv_info_tag4 = 2131297168;
        public static final int tv_info_tag5 = 2131297169;
        public static final int tv_info_tag7 = 2131297170;
        public static final int tv_info_tag8 = 2131297171;
        public static final int tv_item_show = 2131297172;
        public static final int tv_layout = 2131297173;
        public static final int tv_max_hint = 2131297174;
        public static final int tv_new_source = 2131297175;
        public static final int tv_number1 = 2131297176;
        public static final int tv_number2 = 2131297177;
        public static final int tv_number3 = 2131297178;
        public static final int tv_number4 = 2131297179;
        public static final int tv_number5 = 2131297180;
        public static final int tv_number6 = 2131297181;
        public static final int tv_number_abc = 2131297182;
        public static final int tv_number_pro = 2131297183;
        public static final int tv_photo_click = 2131297184;
        public static final int tv_route_click = 2131297185;
        public static final int tv_title = 2131297186;
        public static final int tv_vehicle_name = 2131297187;
        public static final int tv_vehicle_types = 2131297188;
        public static final int txt_tag1 = 2131297189;
        public static final int vFocus = 2131297202;
        public static final int vHeaderBg = 2131297203;
        public static final int vLine = 2131297204;
        public static final int vMid = 2131297205;
        public static final int vShadow = 2131297206;
        public static final int vStatusBar = 2131297207;
        public static final int vTop = 2131297208;
        public static final int vTop1 = 2131297209;
        public static final int vehicleTank = 2131297211;
        public static final int vehicleUnTank = 2131297212;
        public static final int viewPager = 2131297213;
        public static final int volumeInfoLayout = 2131297221;
        public static final int year = 2131297229;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_add_modify_pwd = 2131492892;
        public static final int activity_carry_goods = 2131492893;
        public static final int activity_green_web = 2131492895;
        public static final int activity_main = 2131492896;
        public static final int activity_new_login = 2131492897;
        public static final int activity_waybill_info = 2131492898;
        public static final int dialog_fragment_pick_tmap = 2131492922;
        public static final int dialog_pick_address = 2131492923;
        public static final int dialog_pick_card_photo = 2131492924;
        public static final int dialog_pick_city_name = 2131492925;
        public static final int dialog_vehicle_number = 2131492926;
        public static final int fragment_account_sign_out = 2131492931;
        public static final int fragment_account_sign_out_reason = 2131492932;
        public static final int fragment_add_ctrl_vehicle = 2131492933;
        public static final int fragment_base_recycler_view = 2131492934;
        public static final int fragment_driver_id = 2131492935;
        public static final int fragment_driver_lic = 2131492936;
        public static final int fragment_driver_work_lic = 2131492937;
        public static final int fragment_me = 2131492939;
        public static final int fragment_org_search = 2131492940;
        public static final int fragment_payee = 2131492941;
        public static final int fragment_personal = 2131492942;
        public static final int fragment_pick_dict = 2131492943;
        public static final int fragment_setting = 2131492944;
        public static final int fragment_vehicle_certificate = 2131492945;
        public static final int fragment_vehicle_info = 2131492946;
        public static final int fragment_waybill_main = 2131492947;
        public static final int include_pickerview_topbar2 = 2131492949;
        public static final int item_address_area = 2131492950;
        public static final int item_address_area_for_old = 2131492951;
        public static final int item_address_area_selected = 2131492952;
        public static final int item_address_area_selected_for_old = 2131492953;
        public static final int item_area_search = 2131492954;
        public static final int item_area_search_for_old = 2131492955;
        public static final int item_ctrl_vehicle_data = 2131492956;
        public static final int item_empty = 2131492957;
        public static final int item_float_company = 2131492958;
        public static final int item_my_way_bill_info_driver = 2131492960;
        public static final int item_opt = 2131492961;
        public static final int item_order_add_pic = 2131492962;
        public static final int item_order_pic_file = 2131492963;
        public static final int item_org = 2131492964;
        public static final int item_payee = 2131492965;
        public static final int item_pick_dict = 2131492966;
        public static final int item_pick_dict_single_column = 2131492967;
        public static final int item_up_certificate = 2131492969;
        public static final int item_vehicle_number_pick = 2131492970;
        public static final int layout_dialog_privacy = 2131492974;
        public static final int layout_empty_org = 2131492975;
        public static final int layout_payee_header = 2131492976;
        public static final int layout_refresh_header = 2131492978;
        public static final int layout_vehicle_header = 2131492981;
        public static final int pickerview_custom_time = 2131493043;
        public static final int pop_bill_safe_box_opt = 2131493046;
        public static final int popup_pick_dict = 2131493047;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int bg_me_header = 2131558400;
        public static final int bg_upload_documents = 2131558401;
        public static final int ic_ali_selected = 2131558402;
        public static final int ic_ali_unselect = 2131558403;
        public static final int ic_bill_detail = 2131558404;
        public static final int ic_card_front = 2131558405;
        public static final int ic_check_login = 2131558406;
        public static final int ic_check_select = 2131558407;
        public static final int ic_check_unselected = 2131558408;
        public static final int ic_drive_card_mode = 2131558409;
        public static final int ic_drive_lic_template = 2131558410;
        public static final int ic_driver_me = 2131558411;
        public static final int ic_edit_black = 2131558412;
        public static final int ic_gantan_red = 2131558413;
        public static final int ic_head_round = 2131558414;
        public static final int ic_home_right_arrow_black = 2131558415;
        public static final int ic_id_back = 2131558416;
        public static final int ic_id_front = 2131558417;
        public static final int ic_info_default_bg = 2131558418;
        public static final int ic_load_gs = 2131558419;
        public static final int ic_payee_me = 2131558420;
        public static final int ic_pic = 2131558421;
        public static final int ic_pwd_login = 2131558422;
        public static final int ic_route_card_mode = 2131558423;
        public static final int ic_state_bg = 2131558424;
        public static final int ic_supercargo_lisence = 2131558425;
        public static final int ic_tab_home_n = 2131558426;
        public static final int ic_tab_home_s = 2131558427;
        public static final int ic_to_load = 2131558428;
        public static final int ic_truck = 2131558429;
        public static final int ic_unload_gs = 2131558430;
        public static final int ic_vehicle = 2131558431;
        public static final int ic_vehicle_head = 2131558432;
        public static final int ic_vehicle_length = 2131558433;
        public static final int ic_vehicle_volume = 2131558434;
        public static final int ic_view_line = 2131558435;
        public static final int ic_work_lic = 2131558436;
        public static final int icon_back_black = 2131558437;
        public static final int icon_camera = 2131558438;
        public static final int icon_car_manager = 2131558439;
        public static final int icon_cha_black = 2131558440;
        public static final int icon_choice_driver = 2131558441;
        public static final int icon_close_addressbook = 2131558442;
        public static final int icon_del = 2131558443;
        public static final int icon_delete = 2131558444;
        public static final int icon_dot_u = 2131558445;
        public static final int icon_empty = 2131558446;
        public static final int icon_home_right = 2131558447;
        public static final int icon_id = 2131558448;
        public static final int icon_me_set = 2131558449;
        public static final int icon_mycard_del = 2131558450;
        public static final int icon_new_del = 2131558451;
        public static final int icon_reminder = 2131558452;
        public static final int icon_search = 2131558453;
        public static final int icon_select_false = 2131558454;
        public static final int icon_select_true = 2131558455;
        public static final int icon_send_right = 2131558456;
        public static final int icon_small_right_arrow = 2131558457;
        public static final int icon_time = 2131558458;
        public static final int icon_time_1 = 2131558459;
        public static final int icon_up_arrow = 2131558460;
        public static final int icon_x = 2131558461;
        public static final int id_card_back = 2131558462;
        public static final int logo = 2131558463;
        public static final int shipper_tab_five_n = 2131558464;
        public static final int shipper_tab_five_s = 2131558465;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755057;
        public static final int bear_good_type = 2131755060;
        public static final int can_bear_types = 2131755068;
        public static final int can_multiple_choose = 2131755069;
        public static final int carlist_fliter_cartype = 2131755071;
        public static final int change_another_modify = 2131755072;
        public static final int changepw_pw_title = 2131755073;
        public static final int customer_service_phone = 2131755084;
        public static final int customer_service_work_time = 2131755085;
        public static final int determine = 2131755089;
        public static final int forget_pass = 2131755107;
        public static final int get_yzm = 2131755108;
        public static final int input_addvehicle_weight = 2131755111;
        public static final int login_login = 2131755116;
        public static final int login_phone = 2131755117;
        public static final int login_pw = 2131755118;
        public static final int phone_customer = 2131755237;
        public static final int please_enter_license_plate_number = 2131755246;
        public static final int please_input_new_pwd = 2131755247;
        public static final int please_input_old_pwd = 2131755248;
        public static final int regist_entercode = 2131755249;
        public static final int regist_input_phone = 2131755250;
        public static final int resend = 2131755251;
        public static final int set_password_hint = 2131755256;
        public static final int suit_source = 2131755278;
        public static final int take_photo_hint = 2131755280;
        public static final int tank_function = 2131755281;
        public static final int tank_volume = 2131755282;
        public static final int tank_weight = 2131755283;
        public static final int vehicle_length = 2131755295;
        public static final int vehicle_number = 2131755296;
        public static final int vehilce_weight = 2131755297;

        private string() {
        }
    }

    public static final class style {
        public static final int AnimationActivity = 2131820552;
        public static final int AppTheme = 2131820553;
        public static final int BottomSheet = 2131820815;
        public static final int Dialog = 2131820819;
        public static final int Dialog_Animation = 2131820821;
        public static final int Dialog_Animation_Style_H = 2131820822;
        public static final int Welcome = 2131821259;
        public static final int home_tab_style = 2131821609;
        public static final int tvSetting = 2131821612;

        private style() {
        }
    }

    public static final class styleable {
        public static final int ItemUpCertificate_srcHolder = 0;
        public static final int ItemUpCertificate_tvName = 1;
        public static final int ItemUpCertificate_tvRed = 2;
        public static final int ItemUpCertificate_tvTitle = 3;
        public static final int TitleBar_leftImage = 0;
        public static final int TitleBar_leftImageTint = 1;
        public static final int TitleBar_rightImage = 2;
        public static final int TitleBar_rightImageTint = 3;
        public static final int TitleBar_rightTxt = 4;
        public static final int TitleBar_rightTxtColor = 5;
        public static final int TitleBar_title = 6;
        public static final int TitleBar_titleColor = 7;
        public static final int[] ItemUpCertificate = {R.attr.srcHolder, R.attr.tvName, R.attr.tvRed, R.attr.tvTitle};
        public static final int[] TitleBar = {R.attr.leftImage, R.attr.leftImageTint, R.attr.rightImage, R.attr.rightImageTint, R.attr.rightTxt, R.attr.rightTxtColor, R.attr.title, R.attr.titleColor};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int apk_paths = 2131951616;
        public static final int backup_rules = 2131951617;
        public static final int data_extraction_rules = 2131951618;
        public static final int filepath = 2131951619;
        public static final int network_security_config = 2131951621;

        private xml() {
        }
    }
}
