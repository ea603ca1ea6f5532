/*
 * Static helpers that wrap single Android platform calls. They read typed parcelable values from
 * an Intent or Bundle, look up package info, create text-layout objects (boring-layout metrics, a
 * BoringLayout, a line-break config builder) and an editor-bounds builder, and register a
 * back-invoked callback. They keep no state and do not call one another, so callers combine them
 * as needed.
 */
package androidx.compose.foundation;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.nguyenhoanglam.imagepicker.model.ImagePickerConfig;

import app.net.RequestHeaders;
import app.ui.BackCallbackAdapter;

public abstract class b_2 {
    public static Object D(Intent intent) {
        // The typed getParcelableExtra overload exists from API 33; it yields null when the extra
        // is missing or is not an ImagePickerConfig.
        return intent.getParcelableExtra("ImagePickerConfig", ImagePickerConfig.class);
    }

    public static PackageInfo a(PackageManager packageManager, PackageManager.PackageInfoFlags packageInfoFlags) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when that package is not installed, so callers can read the
        // exception as "absent".
        return packageManager.getPackageInfo("com.facebook.lite", packageInfoFlags);
    }

    public static PackageManager.PackageInfoFlags b() {
        return PackageManager.PackageInfoFlags.of(134217728L);
    }

    public static LineBreakConfig.Builder c() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics f(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // The boolean is the fallback-line-spacing flag of the API 33 overload; the result is null
        // when the text is not boring, so a caller must check it before passing it to g.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout g(CharSequence charSequence, TextPaint textPaint, int i, Layout.Alignment alignment, float f, float f2, BoringLayout.Metrics metrics, boolean z, TextUtils.TruncateAt truncateAt, int i2, boolean z2) {
        // i is the outer width and f, f2 the spacing multiplier and addition; i2 is the width used
        // for ellipsizing when truncateAt is set.
        return new BoringLayout(charSequence, textPaint, i, alignment, f, f2, metrics, z, truncateAt, i2, z2);
    }

    public static EditorBoundsInfo.Builder i() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback l(Object obj) {
        // Unchecked cast: any object that is not an OnBackInvokedCallback throws
        // ClassCastException here.
        return (OnBackInvokedCallback) obj;
    }

    public static Object q(Intent intent) {
        return intent.getParcelableExtra("headers", RequestHeaders.class);
    }

    public static Object r(Bundle bundle) {
        // Reads the saved parent state stored under "superState"; null when that key is missing or
        // holds another type.
        return bundle.getParcelable("superState", Parcelable.class);
    }

    public static void t(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static void y(OnBackInvokedDispatcher onBackInvokedDispatcher, BackCallbackAdapter backCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backCallback);
    }
}
