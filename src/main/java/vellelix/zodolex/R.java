package vellelix.zodolex;

public final class R {
    public static final class array {
        public static final int level_options=0x7f040000;
        public static final int level_values=0x7f040001;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int background=0x7f050000;
        public static final int titleColor=0x7f050001;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int settings=0x7f080000;
    }
    public static final class menu {
        public static final int menu=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
        public static final int aboutText=0x7f060006;
        public static final int aboutTitle=0x7f060007;
        public static final int btn_aboutString=0x7f060004;
        public static final int btn_exitString=0x7f060005;
        public static final int btn_helpString=0x7f060003;
        public static final int btn_newString=0x7f060002;
        public static final int gameLabel=0x7f06000a;
        public static final int gridTitle=0x7f060008;
        public static final int help1=0x7f06000b;
        public static final int help2=0x7f06000c;
        public static final int help3=0x7f06000d;
        public static final int help4=0x7f06000e;
        public static final int moves=0x7f060009;
        public static final int settings_label=0x7f06000f;
        public static final int settings_shortcut=0x7f060010;
    }
    public static final class xml {
        public static final int settings=0x7f030000;
    }
}
