package com.lannelia.charliechaplin;

public final class R {
    public static final class anim {
        public static final int slide_in_from_bottom=0x7f040000;
        public static final int slide_in_from_top=0x7f040001;
        public static final int slide_out_to_bottom=0x7f040002;
        public static final int slide_out_to_top=0x7f040003;
        public static final int translate_left_to_right=0x7f040004;
        public static final int translate_right_to_left=0x7f040005;
    }
    public static final class attr {
        public static final int ptrAdapterViewBackground=0x7f010010;
        public static final int ptrAnimationStyle=0x7f01000c;
        public static final int ptrDrawable=0x7f010006;
        public static final int ptrDrawableBottom=0x7f010012;
        public static final int ptrDrawableEnd=0x7f010008;
        public static final int ptrDrawableStart=0x7f010007;
        public static final int ptrDrawableTop=0x7f010011;
        public static final int ptrHeaderBackground=0x7f010001;
        public static final int ptrHeaderSubTextColor=0x7f010003;
        public static final int ptrHeaderTextAppearance=0x7f01000a;
        public static final int ptrHeaderTextColor=0x7f010002;
        public static final int ptrListViewExtrasEnabled=0x7f01000e;
        public static final int ptrMode=0x7f010004;
        public static final int ptrOverScroll=0x7f010009;
        public static final int ptrRefreshableViewBackground=0x7f010000;
        public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
        public static final int ptrShowIndicator=0x7f010005;
        public static final int ptrSubHeaderTextAppearance=0x7f01000b;
    }
    public static final class color {
        public static final int black=0x7f080004;
        public static final int trans=0x7f080001;
        public static final int trans15=0x7f080000;
        public static final int white=0x7f080005;
        public static final int xam1=0x7f080002;
        public static final int xam2=0x7f080003;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060005;
        public static final int activity_vertical_margin=0x7f060006;
        public static final int header_footer_left_right_padding=0x7f060003;
        public static final int header_footer_top_bottom_padding=0x7f060004;
        public static final int indicator_corner_radius=0x7f060001;
        public static final int indicator_internal_padding=0x7f060002;
        public static final int indicator_right_padding=0x7f060000;
    }
    public static final class drawable {
        public static final int background_clmain=0x7f020000;
        public static final int background_item=0x7f020001;
        public static final int background_trans=0x7f020002;
        public static final int background_trans_30=0x7f020003;
        public static final int background_youtube=0x7f020004;
        public static final int bg_cl_menu4=0x7f020005;
        public static final int btn=0x7f020006;
        public static final int btn_play_youtube=0x7f020007;
        public static final int btn_play_youtube_800=0x7f020008;
        public static final int btn_trans_15=0x7f020009;
        public static final int cl=0x7f02000a;
        public static final int cl_icon=0x7f02000b;
        public static final int default_ptr_flip=0x7f02000c;
        public static final int default_ptr_rotate=0x7f02000d;
        public static final int facebook_ic=0x7f02000e;
        public static final int frame=0x7f02000f;
        public static final int ic_image2=0x7f020010;
        public static final int ic_launcher=0x7f020011;
        public static final int ic_list=0x7f020012;
        public static final int ic_play=0x7f020013;
        public static final int ic_plus=0x7f020014;
        public static final int ic_store=0x7f020015;
        public static final int ic_sync=0x7f020016;
        public static final int ic_sync2=0x7f020017;
        public static final int ic_thread=0x7f020018;
        public static final int icon_calendar=0x7f020019;
        public static final int icon_home=0x7f02001a;
        public static final int icon_play_youtube_800=0x7f02001b;
        public static final int icon_play_youtube_800_2=0x7f02001c;
        public static final int icon_play_youtube_800_3=0x7f02001d;
        public static final int icon_profile=0x7f02001e;
        public static final int icon_settings=0x7f02001f;
        public static final int icon_youtube=0x7f020020;
        public static final int indicator_arrow=0x7f020021;
        public static final int indicator_bg_bottom=0x7f020022;
        public static final int indicator_bg_top=0x7f020023;
        public static final int logo_png_watzup=0x7f020024;
        public static final int play_youtube_200_1=0x7f020025;
        public static final int play_youtube_200_2=0x7f020026;
        public static final int shadow=0x7f020027;
        public static final int title_bar_menu=0x7f020028;
        public static final int title_bar_menu_on=0x7f020029;
        public static final int titlebar_menu_selector=0x7f02002a;
        public static final int vien_click=0x7f02002b;
    }
    public static final class id {
        public static final int action_settings=0x7f050033;
        public static final int both=0x7f050003;
        public static final int btn_filmDes_play=0x7f050010;
        public static final int btn_image=0x7f05000c;
        public static final int btn_menu=0x7f050015;
        public static final int btn_video=0x7f050016;
        public static final int disabled=0x7f050000;
        public static final int fl_inner=0x7f050026;
        public static final int flip=0x7f050008;
        public static final int gridview=0x7f050009;
        public static final int imageView1=0x7f050021;
        public static final int image_fragment_listview=0x7f050018;
        public static final int img1=0x7f050031;
        public static final int img3=0x7f05001f;
        public static final int ivFilmThumb=0x7f05001c;
        public static final int ivThreadThumb=0x7f050024;
        public static final int iv_background=0x7f05002b;
        public static final int iv_filmDes_thumb=0x7f05000f;
        public static final int iv_icon=0x7f05002f;
        public static final int iv_shadow=0x7f05002c;
        public static final int layout_menu=0x7f05002e;
        public static final int ln_1=0x7f05001b;
        public static final int ln_2=0x7f05001e;
        public static final int main_fragment=0x7f050014;
        public static final int manualOnly=0x7f050004;
        public static final int pullDownFromTop=0x7f050005;
        public static final int pullFromEnd=0x7f050002;
        public static final int pullFromStart=0x7f050001;
        public static final int pullUpFromBottom=0x7f050006;
        public static final int pull_film_listview=0x7f050017;
        public static final int pull_thread_listview=0x7f050019;
        public static final int pull_to_refresh_image=0x7f050027;
        public static final int pull_to_refresh_progress=0x7f050028;
        public static final int pull_to_refresh_sub_text=0x7f05002a;
        public static final int pull_to_refresh_text=0x7f050029;
        public static final int rotate=0x7f050007;
        public static final int scrollView1=0x7f05000d;
        public static final int scrollview=0x7f05000b;
        public static final int sv_menu=0x7f05002d;
        public static final int textView1=0x7f050020;
        public static final int textView2=0x7f050011;
        public static final int textView3=0x7f050022;
        public static final int tvDesThread=0x7f050025;
        public static final int tvFilmDes=0x7f05001d;
        public static final int tvFilmName=0x7f05001a;
        public static final int tvThreadName=0x7f050023;
        public static final int tv_filmDes_des=0x7f050012;
        public static final int tv_filmDes_des2=0x7f050013;
        public static final int tv_filmDes_name=0x7f05000e;
        public static final int tv_title=0x7f050030;
        public static final int tx1=0x7f050032;
        public static final int webview=0x7f05000a;
    }
    public static final class layout {
        public static final int activity_film_detail=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int custom_dialog=0x7f030002;
        public static final int fragment_film=0x7f030003;
        public static final int fragment_home=0x7f030004;
        public static final int fragment_image=0x7f030005;
        public static final int fragment_thread=0x7f030006;
        public static final int item_film=0x7f030007;
        public static final int item_image=0x7f030008;
        public static final int item_thread=0x7f030009;
        public static final int pull_to_refresh_header_horizontal=0x7f03000a;
        public static final int pull_to_refresh_header_vertical=0x7f03000b;
        public static final int residemenu=0x7f03000c;
        public static final int residemenu_item=0x7f03000d;
        public static final int welcome=0x7f03000e;
    }
    public static final class menu {
        public static final int film=0x7f0a0000;
        public static final int film_detail=0x7f0a0001;
        public static final int thread=0x7f0a0002;
    }
    public static final class string {
        public static final int action_settings=0x7f070007;
        public static final int admob_ad=0x7f070013;
        public static final int app_name=0x7f070006;
        public static final int fbLike=0x7f070009;
        public static final int hello_world=0x7f070008;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f070003;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f070005;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f070004;
        public static final int pull_to_refresh_pull_label=0x7f070000;
        public static final int pull_to_refresh_refreshing_label=0x7f070002;
        public static final int pull_to_refresh_release_label=0x7f070001;
        public static final int quote00=0x7f070016;
        public static final int quote01=0x7f070017;
        public static final int quote02=0x7f070018;
        public static final int quote03=0x7f070019;
        public static final int quote04=0x7f07001a;
        public static final int quote05=0x7f07001b;
        public static final int quote06=0x7f07001c;
        public static final int quote07=0x7f07001d;
        public static final int quote08=0x7f07001e;
        public static final int quote09=0x7f07001f;
        public static final int quote10=0x7f070020;
        public static final int quote11=0x7f070021;
        public static final int quote12=0x7f070022;
        public static final int quote13=0x7f070023;
        public static final int quote14=0x7f070024;
        public static final int quote15=0x7f070025;
        public static final int quote16=0x7f070026;
        public static final int quote17=0x7f070027;
        public static final int quote18=0x7f070028;
        public static final int quote19=0x7f070029;
        public static final int quote20=0x7f07002a;
        public static final int quotexx=0x7f070015;
        public static final int thread_=0x7f07000d;
        public static final int title_activity_film=0x7f07000a;
        public static final int title_activity_film_detail=0x7f07000b;
        public static final int film_=0x7f07000c;
        public static final int film_info=0x7f070010;
        public static final int film_list=0x7f07000f;
        public static final int film_thread=0x7f07000e;
        public static final int home_tit=0x7f070012;
        public static final int intro=0x7f070011;
        public static final int tv_ad=0x7f070014;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
    }
    public static final class styleable {
        public static final int[] PullToRefresh = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012
        };
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableTop = 17;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    };
}
