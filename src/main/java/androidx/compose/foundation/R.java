package androidx.compose.foundation;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int tooltip_description = 2132017668;
        public static final int tooltip_label = 2132017669;

        private string() {
        }
    }
}
