package biz.garvivo.android.modelclock018;

public final class R {
    public static final class attr {
        public static final int backgroundColor = 0x7f010000;
        public static final int requestInterval = 0x7f010001;
        public static final int refreshAnimation = 0x7f010002;
        public static final int visibility = 0x7f010003;
        public static final int testMode = 0x7f010004;
    }
    public static final class drawable {
        public static final int b01=0x7f020000;
        public static final int back=0x7f020001;
        public static final int background=0x7f020002;
        public static final int blog=0x7f020003;
        public static final int btn_clear_selector=0x7f020004;
        public static final int btn_ok_selector=0x7f020005;
        public static final int clear=0x7f020006;
        public static final int clear_press=0x7f020007;
        public static final int d_0=0x7f020008;
        public static final int d_1=0x7f020009;
        public static final int d_2=0x7f02000a;
        public static final int d_3=0x7f02000b;
        public static final int d_4=0x7f02000c;
        public static final int d_5=0x7f02000d;
        public static final int d_6=0x7f02000e;
        public static final int d_7=0x7f02000f;
        public static final int d_8=0x7f020010;
        public static final int d_9=0x7f020011;
        public static final int d_am=0x7f020012;
        public static final int d_colon=0x7f020013;
        public static final int d_pm=0x7f020014;
        public static final int dm_001_120=0x7f020015;
        public static final int dm_002_120=0x7f020016;
        public static final int dm_003_120=0x7f020017;
        public static final int dm_004_120=0x7f020018;
        public static final int dm_005_120=0x7f020019;
        public static final int dummy=0x7f02001a;
        public static final int f_0=0x7f02001b;
        public static final int f_1=0x7f02001c;
        public static final int f_2=0x7f02001d;
        public static final int f_3=0x7f02001e;
        public static final int f_4=0x7f02001f;
        public static final int f_5=0x7f020020;
        public static final int f_6=0x7f020021;
        public static final int f_7=0x7f020022;
        public static final int f_8=0x7f020023;
        public static final int f_9=0x7f020024;
        public static final int f_am=0x7f020025;
        public static final int f_colon=0x7f020026;
        public static final int f_pm=0x7f020027;
        public static final int g_0=0x7f020028;
        public static final int g_1=0x7f020029;
        public static final int g_2=0x7f02002a;
        public static final int g_3=0x7f02002b;
        public static final int g_4=0x7f02002c;
        public static final int g_5=0x7f02002d;
        public static final int g_6=0x7f02002e;
        public static final int g_7=0x7f02002f;
        public static final int g_8=0x7f020030;
        public static final int g_9=0x7f020031;
        public static final int g_am=0x7f020032;
        public static final int g_colon=0x7f020033;
        public static final int g_pm=0x7f020034;
        public static final int icon=0x7f020035;
        public static final int icon_mo=0x7f020036;
        public static final int large_size_press=0x7f020037;
        public static final int large_size_press_en=0x7f020038;
        public static final int livewall01=0x7f020039;
        public static final int livewall02=0x7f02003a;
        public static final int model_fuki120=0x7f02003b;
        public static final int model_fuki240=0x7f02003c;
        public static final int ok=0x7f02003d;
        public static final int pan_ok=0x7f02003e;
        public static final int pan_ok_pressed=0x7f02003f;
        public static final int peso=0x7f020040;
        public static final int peso_clock=0x7f020041;
        public static final int peso_clock_en=0x7f020042;
        public static final int s_0=0x7f020043;
        public static final int s_1=0x7f020044;
        public static final int s_2=0x7f020045;
        public static final int s_3=0x7f020046;
        public static final int s_4=0x7f020047;
        public static final int s_5=0x7f020048;
        public static final int s_6=0x7f020049;
        public static final int s_7=0x7f02004a;
        public static final int s_8=0x7f02004b;
        public static final int s_9=0x7f02004c;
        public static final int s_am=0x7f02004d;
        public static final int s_colon=0x7f02004e;
        public static final int s_pm=0x7f02004f;
        public static final int thumb_large=0x7f020050;
        public static final int thumb_large_en=0x7f020051;
        public static final int thumb_small=0x7f020052;
        public static final int time01=0x7f020053;
        public static final int time02=0x7f020054;
        public static final int time03=0x7f020055;
        public static final int time04=0x7f020056;
        public static final int time05=0x7f020057;
        public static final int waku=0x7f020058;
    }
    public static final class id {
        public static final int ButtonBigSize = 0x7f060027;
        public static final int ButtonBlog = 0x7f060028;
        public static final int ButtonClear = 0x7f06000a;
        public static final int ButtonClockFontOK = 0x7f06000b;
        public static final int ButtonClockStyleOK = 0x7f06000f;
        public static final int ButtonFull = 0x7f060010;
        public static final int ButtonOK = 0x7f060026;
        public static final int ButtonOther = 0x7f060012;
        public static final int ButtonPeso = 0x7f060011;
        public static final int ButtonWidget = 0x7f06001a;
        public static final int EditMemo = 0x7f060009;
        public static final int ImageBanner = 0x7f060019;
        public static final int ImageClockBanner = 0x7f060014;
        public static final int ImageModel = 0x7f060033;
        public static final int ImageModel01 = 0x7f06001b;
        public static final int LayoutAd = 0x7f060000;
        public static final int LayoutModel1 = 0x7f06001c;
        public static final int LayoutModel2 = 0x7f06001e;
        public static final int LayoutModel3 = 0x7f060020;
        public static final int LayoutModel4 = 0x7f060022;
        public static final int LayoutModel5 = 0x7f060024;
        public static final int Radio12 = 0x7f06000d;
        public static final int Radio24 = 0x7f06000e;
        public static final int RadioGroup = 0x7f06000c;
        public static final int RadioGroup2 = 0x7f060002;
        public static final int RadioPause1 = 0x7f06001d;
        public static final int RadioPause2 = 0x7f06001f;
        public static final int RadioPause3 = 0x7f060021;
        public static final int RadioPause4 = 0x7f060023;
        public static final int RadioPause5 = 0x7f060025;
        public static final int RadioType1 = 0x7f060003;
        public static final int RadioType2 = 0x7f060004;
        public static final int RadioType3 = 0x7f060005;
        public static final int RadioType4 = 0x7f060006;
        public static final int RadioType5 = 0x7f060007;
        public static final int TextDate = 0x7f060001;
        public static final int TextLimit = 0x7f060008;
        public static final int TextLink0 = 0x7f060029;
        public static final int TextLink1 = 0x7f060013;
        public static final int TextLink2 = 0x7f060015;
        public static final int adproxy = 0x7f060016;
        public static final int ampm = 0x7f060031;
        public static final int clock = 0x7f06002b;
        public static final int colon = 0x7f06002e;
        public static final int fuki = 0x7f06002a;
        public static final int h1 = 0x7f06002d;
        public static final int h10 = 0x7f06002c;
        public static final int icon = 0x7f060017;
        public static final int label = 0x7f060018;
        public static final int m1 = 0x7f060030;
        public static final int m10 = 0x7f06002f;
        public static final int memo = 0x7f060032;
    }
    public static final class layout {
        public static final int clock=0x7f030000;
        public static final int dialog_list=0x7f030001;
        public static final int dialog_list_at=0x7f030002;
        public static final int main=0x7f030003;
        public static final int model=0x7f030004;
        public static final int widget=0x7f030005;
    }
    public static final class string {
        public static final int app_desc=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int company_name=0x7f050002;
        public static final int setting=0x7f050003;
        public static final int widget_desc=0x7f050004;
        public static final int widget_setting_method=0x7f050005;
        public static final int other=0x7f050006;
        public static final int peso_info=0x7f050007;
        public static final int full=0x7f050008;
        public static final int copyright=0x7f050009;
        public static final int link=0x7f05000a;
        public static final int type=0x7f05000b;
        public static final int clock_setting=0x7f05000c;
        public static final int clock12=0x7f05000d;
        public static final int clock24=0x7f05000e;
        public static final int clock_font=0x7f05000f;
        public static final int blog=0x7f050010;
        public static final int widget_name1=0x7f050011;
        public static final int hint=0x7f050012;
        public static final int yes=0x7f050013;
        public static final int no=0x7f050014;
        public static final int clear_confirm=0x7f050015;
        public static final int big_size_message=0x7f050016;
        public static final int no_limit_number=0x7f050017;
        public static final int limit=0x7f050018;
        public static final int error=0x7f050019;
    }
    public static final class styleable {
        public static final int[] mediba_ad_sdk_android_MasAdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        public static final int mediba_ad_sdk_android_MasAdView_backgroundColor = 0;
        public static final int mediba_ad_sdk_android_MasAdView_requestInterval = 1;
        public static final int mediba_ad_sdk_android_MasAdView_refreshAnimation = 2;
        public static final int mediba_ad_sdk_android_MasAdView_visibility = 3;
        public static final int mediba_ad_sdk_android_MasAdView_testMode = 4;
    }
    public static final class xml {
        public static final int appwidget=0x7f040000;
        public static final int wallpaper=0x7f040001;
    }
}
