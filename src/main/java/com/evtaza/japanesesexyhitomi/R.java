package com.evtaza.japanesesexyhitomi;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int padding_large=0x7f040002;
        public static final int padding_medium=0x7f040001;
        public static final int padding_small=0x7f040000;
    }
    public static final class drawable {
        public static final int agree_btn_selector=0x7f020000;
        public static final int background_btn_agreenormal=0x7f020001;
        public static final int background_btn_agreepressed=0x7f020002;
        public static final int bodear_only=0x7f020003;
        public static final int btn_ignore_bg=0x7f020004;
        public static final int btn_play_bg=0x7f020005;
        public static final int btn_prosess_bg=0x7f020006;
        public static final int btn_sel=0x7f020007;
        public static final int btn_uns=0x7f020008;
        public static final int button=0x7f020009;
        public static final int close=0x7f02000a;
        public static final int download=0x7f02000b;
        public static final int frame_gray_dialog=0x7f02000c;
        public static final int ic_action_search=0x7f02000d;
        public static final int ic_launcher=0x7f02000e;
        public static final int img_bg=0x7f02000f;
        public static final int more_btn_selector=0x7f020010;
        public static final int set_play=0x7f020011;
        public static final int sp=0x7f020012;
        public static final int viewer_video=0x7f020013;
    }
    public static final class id {
        public static final int adView=0x7f070016;
        public static final int alert_dialog_logout_btnaccept=0x7f07000a;
        public static final int alert_dialog_logout_btndecline=0x7f07000b;
        public static final int alert_dialog_logout_relbtnlayout=0x7f070009;
        public static final int alert_dialog_logout_relmain=0x7f070006;
        public static final int alert_dialog_logout_relundermain=0x7f070007;
        public static final int alert_dialog_logout_txttitle=0x7f070008;
        public static final int frameLayout=0x7f07000c;
        public static final int frame_adView=0x7f070015;
        public static final int futtar_btnMore=0x7f070013;
        public static final int grid_row1_imgDown=0x7f070010;
        public static final int grid_row1_time=0x7f07000f;
        public static final int grid_row1_title=0x7f07000e;
        public static final int grid_row1_video_img=0x7f07000d;
        public static final int gridview=0x7f070012;
        public static final int imageView=0x7f070002;
        public static final int imageView1=0x7f070003;
        public static final int img_close_ad=0x7f070017;
        public static final int notify=0x7f070000;
        public static final int scrollView1=0x7f070011;
        public static final int textView=0x7f070001;
        public static final int textView1=0x7f070005;
        public static final int title=0x7f070004;
        public static final int videoView_playvideo=0x7f070018;
        public static final int webView=0x7f070019;
        public static final int youtubeplayerview=0x7f070014;
    }
    public static final class layout {
        public static final int airsdk_notify=0x7f030000;
        public static final int alert_dialog_logout=0x7f030001;
        public static final int grid_row=0x7f030002;
        public static final int main=0x7f030003;
        public static final int play=0x7f030004;
        public static final int playvideo=0x7f030005;
        public static final int splash_activity=0x7f030006;
        public static final int webview=0x7f030007;
    }
    public static final class string {
        public static final int admob_key_benar=0x7f050002;
        public static final int admob_key_full=0x7f050003;
        public static final int app_name=0x7f050000;
        public static final int link=0x7f050007;
        public static final int megint=0x7f050004;
        public static final int title_activity_main=0x7f050001;
        public static final int url=0x7f050005;
        public static final int url2=0x7f050006;
        public static final int user=0x7f050008;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
        public static final int TransparantBlackDialog=0x7f060001;
        public static final int textView=0x7f060002;
    }
}
