package com.pelveno.converter;

public final class R {

    public static final class anim {
        public static final int shake = 2130772000;
        public static final int share_cycle = 2130772001;
        public static final int slide_down_in = 2130772002;
        public static final int slide_up_out = 2130772003;

        private anim() {
        }
    }

    public static final class color {
        public static final int background = 2131034141;
        public static final int bg_highlight_material = 2131034146;
        public static final int bg_saved_text_color = 2131034147;
        public static final int bg_toolbar = 2131034148;
        public static final int black = 2131034149;
        public static final int black_main = 2131034150;
        public static final int bottom_bar = 2131034151;
        public static final int btn_gradient_end = 2131034162;
        public static final int btn_gradient_start = 2131034163;
        public static final int doc_title = 2131034226;
        public static final int error_text = 2131034229;
        public static final int gray = 2131034245;
        public static final int history_empty_hint = 2131034248;
        public static final int ic_launcher_background = 2131034249;
        public static final int icon_text = 2131034250;
        public static final int img_bg_color = 2131034251;
        public static final int main_color = 2131034570;
        public static final int new_background = 2131034726;
        public static final int new_background2 = 2131034727;
        public static final int normal_white = 2131034728;
        public static final int primary_color = 2131034731;
        public static final int purple_200 = 2131034740;
        public static final int purple_700 = 2131034741;
        public static final int rc_view_item_content = 2131034743;
        public static final int second_primary_color = 2131034746;
        public static final int teal_700 = 2131034757;
        public static final int tview_bg = 2131034763;
        public static final int universal_text = 2131034764;
        public static final int view_border = 2131034767;
        public static final int white = 2131034768;

        private color() {
        }
    }

    public static final class dimen {
        public static final int height_bottom_ad = 2131099921;
        public static final int height_fake_toolbar = 2131099922;
        public static final int height_home_tab = 2131099923;
        public static final int height_inner_tablayout = 2131099924;
        public static final int height_ocr_language_select = 2131099925;
        public static final int size_inner_tab_icon = 2131100346;
        public static final int size_native_ad = 2131100347;
        public static final int width_inner_tablayout = 2131100371;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_app = 2131165274;
        public static final int bg_border_confirm = 2131165275;
        public static final int bg_bottom_dialog = 2131165276;
        public static final int bg_button_40 = 2131165277;
        public static final int bg_button_50 = 2131165278;
        public static final int bg_button_border_40 = 2131165279;
        public static final int bg_cancel = 2131165280;
        public static final int bg_control_material_32 = 2131165281;
        public static final int bg_dialog = 2131165282;
        public static final int bg_dialog_progress = 2131165283;
        public static final int bg_edit = 2131165284;
        public static final int bg_img_select_mask = 2131165285;
        public static final int bg_num = 2131165286;
        public static final int bg_page_indicator = 2131165287;
        public static final int bg_page_total = 2131165288;
        public static final int bg_pic_checkable = 2131165289;
        public static final int bg_result_num = 2131165290;
        public static final int ic_bottom_share = 2131165337;
        public static final int ic_camera = 2131165344;
        public static final int ic_delete = 2131165346;
        public static final int ic_download = 2131165347;
        public static final int ic_drawer_setting = 2131165348;
        public static final int ic_edit_name = 2131165349;
        public static final int ic_expand_down = 2131165350;
        public static final int ic_expand_up = 2131165351;
        public static final int ic_gallery = 2131165352;
        public static final int ic_launcher_foreground = 2131165354;
        public static final int ic_no_doc = 2131165362;
        public static final int ic_no_item = 2131165363;
        public static final int ic_placeholder = 2131165364;
        public static final int ic_selected = 2131165365;
        public static final int ic_take_photo = 2131165366;
        public static final int icon_action_crop = 2131165367;
        public static final int icon_action_delete = 2131165368;
        public static final int icon_action_detail = 2131165369;
        public static final int icon_action_rename = 2131165370;
        public static final int icon_action_share = 2131165371;
        public static final int icon_add = 2131165372;
        public static final int icon_back = 2131165373;
        public static final int icon_crop = 2131165374;
        public static final int icon_doc_blue = 2131165375;
        public static final int icon_feedback = 2131165376;
        public static final int icon_folder_collapse = 2131165377;
        public static final int icon_folder_expand = 2131165378;
        public static final int icon_logo = 2131165379;
        public static final int icon_more = 2131165380;
        public static final int icon_more_96 = 2131165381;
        public static final int icon_pdf = 2131165382;
        public static final int icon_pdf_big = 2131165383;
        public static final int icon_search = 2131165384;
        public static final int icon_select_all = 2131165385;
        public static final int icon_sort = 2131165386;
        public static final int img_scale = 2131165387;
        public static final int img_selected = 2131165388;
        public static final int img_unselected = 2131165389;
        public static final int progress_main_color = 2131165432;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btnAdd = 2131230836;
        public static final int card_view = 2131230841;
        public static final int cbPassword = 2131230843;
        public static final int clOptions = 2131230861;
        public static final int clRoot = 2131230862;
        public static final int clTopArea = 2131230863;
        public static final int clTopAreaWithStatusBar = 2131230864;
        public static final int doc_name = 2131230918;
        public static final int drawer_layout = 2131230927;
        public static final int etContent = 2131230944;
        public static final int etFileName = 2131230945;
        public static final int etPassword = 2131230946;
        public static final int flContainer = 2131230961;
        public static final int flMiddleNative = 2131230962;
        public static final int flPreviewContainer = 2131230963;
        public static final int flSearchResult = 2131230964;
        public static final int groupSelect = 2131230977;
        public static final int item = 2131231010;
        public static final int ivAction = 2131231012;
        public static final int ivAlbum = 2131231013;
        public static final int ivBack = 2131231014;
        public static final int ivCamera = 2131231015;
        public static final int ivChecked = 2131231016;
        public static final int ivCropView = 2131231017;
        public static final int ivEdit = 2131231018;
        public static final int ivEmpty = 2131231019;
        public static final int ivFeedback = 2131231020;
        public static final int ivGallery = 2131231021;
        public static final int ivMore = 2131231022;
        public static final int ivOptions = 2131231023;
        public static final int ivPdf = 2131231024;
        public static final int ivPdfRender = 2131231025;
        public static final int ivResult = 2131231026;
        public static final int ivScale = 2131231027;
        public static final int ivSearch = 2131231028;
        public static final int ivSelect = 2131231029;
        public static final int ivSelected = 2131231030;
        public static final int ivSort = 2131231031;
        public static final int ivThumbnail = 2131231032;
        public static final int last_edit = 2131231036;
        public static final int optionsView = 2131231135;
        public static final int pdfView = 2131231149;
        public static final int previewRootLayout = 2131231156;
        public static final int progress_bar = 2131231158;
        public static final int rvAction = 2131231175;
        public static final int rvDoc = 2131231176;
        public static final int rvFolder = 2131231177;
        public static final int rvGallery = 2131231178;
        public static final int rvSort = 2131231179;
        public static final int rvView = 2131231180;
        public static final int searchView = 2131231191;
        public static final int seekQuality = 2131231203;
        public static final int select_icon = 2131231205;
        public static final int spaceBottom = 2131231223;
        public static final int tvAction = 2131231297;
        public static final int tvCancel = 2131231298;
        public static final int tvComplete = 2131231299;
        public static final int tvConfirm = 2131231300;
        public static final int tvCrop = 2131231301;
        public static final int tvCurrent = 2131231302;
        public static final int tvDate = 2131231303;
        public static final int tvDes = 2131231304;
        public static final int tvDragTip = 2131231305;
        public static final int tvErrTip = 2131231306;
        public static final int tvFile = 2131231307;
        public static final int tvFileName = 2131231308;
        public static final int tvFolder = 2131231309;
        public static final int tvGenerate = 2131231310;
        public static final int tvImport = 2131231311;
        public static final int tvItem = 2131231312;
        public static final int tvName = 2131231313;
        public static final int tvNoEmpty = 2131231314;
        public static final int tvNum = 2131231315;
        public static final int tvOk = 2131231316;
        public static final int tvOpen = 2131231317;
        public static final int tvOptions = 2131231318;
        public static final int tvPage = 2131231319;
        public static final int tvPageIndicator = 2131231320;
        public static final int tvPageNum = 2131231321;
        public static final int tvPassword = 2131231322;
        public static final int tvPath = 2131231323;
        public static final int tvPdfFormat = 2131231324;
        public static final int tvQuality = 2131231325;
        public static final int tvQualityTitle = 2131231326;
        public static final int tvRealDate = 2131231327;
        public static final int tvRealName = 2131231328;
        public static final int tvRealPath = 2131231329;
        public static final int tvRealSize = 2131231330;
        public static final int tvSelect = 2131231331;
        public static final int tvShare = 2131231332;
        public static final int tvSize = 2131231333;
        public static final int tvTip = 2131231334;
        public static final int tvTitle = 2131231335;
        public static final int tvTotal = 2131231336;
        public static final int tv_number = 2131231337;
        public static final int vBottom = 2131231344;
        public static final int vBottomArea = 2131231345;
        public static final int vBottomCutOff = 2131231346;
        public static final int vCutOff = 2131231347;
        public static final int vDivider = 2131231348;
        public static final int vSelectMask = 2131231349;
        public static final int vTopArea = 2131231350;
        public static final int viewPager = 2131231352;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_crop = 2131427356;
        public static final int activity_doc_list = 2131427357;
        public static final int activity_gallery = 2131427358;
        public static final int activity_image_sort = 2131427359;
        public static final int activity_pdf_preview = 2131427360;
        public static final int activity_pdf_result = 2131427361;
        public static final int activity_splash = 2131427362;
        public static final int dialog_action_more = 2131427385;
        public static final int dialog_album_folder = 2131427386;
        public static final int dialog_edit_name = 2131427387;
        public static final int dialog_favoritable_tips = 2131427388;
        public static final int dialog_info = 2131427389;
        public static final int dialog_input_password = 2131427390;
        public static final int dialog_progress = 2131427391;
        public static final int dialog_sort_files = 2131427392;
        public static final int dialog_tip = 2131427393;
        public static final int fragment_doc_list = 2131427394;
        public static final int fragment_gallery = 2131427395;
        public static final int fragment_img_sort = 2131427396;
        public static final int fragment_pdf_preview = 2131427397;
        public static final int fragment_pdf_result = 2131427398;
        public static final int fragment_preview = 2131427399;
        public static final int fragment_search_list = 2131427400;
        public static final int item_action_more = 2131427405;
        public static final int item_album_folder = 2131427406;
        public static final int item_doc_list = 2131427407;
        public static final int item_files_sort = 2131427408;
        public static final int item_gallery = 2131427409;
        public static final int item_img_sort = 2131427410;
        public static final int item_pdf_render = 2131427411;
        public static final int item_preview_img = 2131427412;
        public static final int page_no_items = 2131427467;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_foreground = 2131558401;
        public static final int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int all_photos = 2131755035;
        public static final int app_name = 2131755037;
        public static final int cancel = 2131755052;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131755060;
        public static final int default_web_client_id = 2131755090;
        public static final int delete = 2131755091;
        public static final int delete_file_tip = 2131755092;
        public static final int detail = 2131755093;
        public static final int drag_sort_tip = 2131755094;
        public static final int enjoy_using_app = 2131755096;
        public static final int enjoy_using_app_des = 2131755097;
        public static final int file = 2131755105;
        public static final int gcm_defaultSenderId = 2131755106;
        public static final int google_api_key = 2131755108;
        public static final int google_app_id = 2131755109;
        public static final int google_crash_reporting_api_key = 2131755110;
        public static final int google_storage_bucket = 2131755111;
        public static final int img_crop = 2131755114;
        public static final int img_import = 2131755115;
        public static final int img_process_complete = 2131755116;
        public static final int img_processing = 2131755117;
        public static final int modify = 2131755214;
        public static final int my_doc = 2131755251;
        public static final int my_docs = 2131755252;
        public static final int name = 2131755253;
        public static final int no_doc_yet = 2131755258;
        public static final int no_item = 2131755259;
        public static final int no_pic_need_generate = 2131755260;
        public static final int no_pic_select_tip = 2131755261;
        public static final int not_really = 2131755262;
        public static final int ok = 2131755274;
        public static final int option_password_hint = 2131755275;
        public static final int path = 2131755277;
        public static final int pdf_convert = 2131755282;
        public static final int pdf_feedback = 2131755283;
        public static final int pdf_feedback_content_empty_hint = 2131755284;
        public static final int pdf_feedback_content_hint = 2131755285;
        public static final int pdf_feedback_fail_tip = 2131755286;
        public static final int pdf_feedback_submit = 2131755287;
        public static final int pdf_feedback_success_tip = 2131755288;
        public static final int pdf_file_name_invalid = 2131755289;
        public static final int pdf_open = 2131755290;
        public static final int pdf_options = 2131755291;
        public static final int pdf_password = 2131755292;
        public static final int pdf_password_err_tip = 2131755293;
        public static final int pdf_password_input = 2131755294;
        public static final int pdf_quality = 2131755295;
        public static final int pdf_rename_error = 2131755296;
        public static final int pdf_result = 2131755297;
        public static final int pdf_share = 2131755298;
        public static final int preview = 2131755300;
        public static final int project_id = 2131755301;
        public static final int rename = 2131755304;
        public static final int save_success = 2131755312;
        public static final int search = 2131755313;
        public static final int select = 2131755315;
        public static final int share = 2131755317;
        public static final int size = 2131755318;
        public static final int sort = 2131755319;
        public static final int sort_by = 2131755320;
        public static final int sort_by_add_date = 2131755321;
        public static final int sort_by_file_name = 2131755322;
        public static final int sort_by_file_size = 2131755323;
        public static final int sort_by_modify_date = 2131755324;
        public static final int sure_delete = 2131755329;
        public static final int tip_file_exist = 2131755333;
        public static final int tips = 2131755334;
        public static final int to_doc_hint = 2131755335;
        public static final int yes = 2131755339;

        private string() {
        }
    }

    public static final class style {
        public static final int AspectAdjustItem = 2131820552;
        public static final int CustomDialogStyle = 2131820817;
        public static final int CustomDialogStyleDimFalse = 2131820818;
        public static final int CustomToolBar = 2131820819;
        public static final int PrimarySeekBar = 2131820859;
        public static final int Theme_App = 2131821058;
        public static final int Theme_Preview = 2131821161;
        public static final int Theme_Splash = 2131821162;
        public static final int Theme_ToolBar = 2131821163;

        private style() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2131951616;

        private xml() {
        }
    }
}
