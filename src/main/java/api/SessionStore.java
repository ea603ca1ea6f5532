/*
 * Wraps one delegate whose runtime type depends on which constructor ran, and implements many
 * small interfaces by casting that delegate to what each method expects. The Context constructor
 * builds encrypted shared preferences, which getLanguage, saveToken, clearToken and saveLanguage
 * use under the instance lock. Other constructors record a kind code and a delegate. Only d
 * branches on kind; the other methods cast directly and throw ClassCastException when the instance
 * was built with a different delegate.
 */
package api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.h2_2;
import androidx.appcompat.widget.q_2;
import androidx.appcompat.widget.w3_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.crypto.tink.internal.w_2;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import app.parcel.b3_2;
import app.parcel.q5_2;
import app.parcel.t3_2;
import app.parcel.u5_2;

import f8.o_2;

import parcelable.j_2;
import parcelable.p_2;

import i.e_2;
import i.j0_2;
import i.w0_2;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;

import l0.n_2;

import m.g_2;
import m.h_2;
import m.i_2;
import m.m_2;

import org.koin.android.R;

import t0.u_2;

// Holds the encrypted session preferences; other instances wrap a delegate whose role is chosen by kind.
public class SessionStore implements e_2, h2_2, m_2, q_2, n_2, u_2, y1.d_2, n4.e_2, o_2, u5_2 {
    /**
     * Set by ApiConfig.init on its first call; null until then.
     */
    public static SessionStore instance;
    /**
     * Fixed at construction; every method casts it to the type its interface needs.
     */
    public final Object delegate;
    /**
     * Context recorded together with the first instance by ApiConfig.init.
     */
    public static Context appContext;
    /**
     * Set by each constructor; d reads it, treating 12 as a drawer and any other value as a pager.
     */
    public final int kind;

    public SessionStore(Context context) {
        kind = 0;
        try {
            // The master key uses AES-256-GCM. Key names are encrypted deterministically with
            // AES-256-SIV so lookups by name still work, and values with AES-256-GCM.
            MasterKey.Builder spec = new MasterKey.Builder(context);
            spec.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
            this.delegate = EncryptedSharedPreferences.create(
                    context,
                    "Solo.Preferences",
                    spec.build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException | IOException e) {
            // Key or file setup failures surface unchecked, so construction either yields a usable
            // store or throws.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns whatever ApiConfig.init stored, which is null before init runs.
     */
    public static synchronized SessionStore getInstance() {
        return instance;
    }

    public SessionStore() {
        kind = 20;
        // The new delegate is given this instance when it is created.
        this.delegate = new l4.e_2(this);
    }

    @Override
    public final void b(j_2 clients, Object builder) {
        // Sends the delegate request to the service binder as transaction 1 with flag 1 (one-way).
        // It then completes the task with null without waiting for a reply.
        try {
            Parcelable request = (p_2) this.delegate;
            g8.e_2 client = (i8.c_2) clients;
            TaskCompletionSource completion = (TaskCompletionSource) builder;
            r8.a_2 service = (i8.a_2) client.o();
            Parcel parcel = Parcel.obtain();
            // The interface token lets the receiving side check the descriptor before it reads
            // anything.
            parcel.writeInterfaceToken(service.d);
            int flag = t8.a_2.a;
            // A leading 0 or 1 tells the reader whether a request body follows.
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                service.c.transact(1, parcel, null, 1);
            } finally {
                // Recycled in finally, so the pooled parcel is returned even when transact throws.
                parcel.recycle();
            }
            // Reached only after transact returns. Any failure propagates through sneakyThrow
            // instead and leaves the task uncompleted.
            completion.setResult(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void c(String name, Bundle params) {
        // A null or empty name logs an error to the host's monitor, if there is a host, instead of
        // queueing the event.
        if (TextUtils.isEmpty(name)) {
            t3_2 host = ((q5_2) this.delegate).l;
            if (host != null) {
                b3_2 monitor = host.i;
                t3_2.k(monitor);
                monitor.g.c("_err", "AppId not known when logging event");
            }
        } else {
            ((q5_2) this.delegate).a().I(new g_2(this, name, params));
        }
    }

    @Override
    public final boolean d(View consume) {
        switch (this.kind) {
            case 12: {
                DrawerLayout layout = (DrawerLayout) this.delegate;
                // Closes only an open drawer that is not in lock mode 2, which is
                // DrawerLayout.LOCK_MODE_LOCKED_OPEN. A drawer held open stays open, and false is
                // returned.
                if (layout.isDrawerOpen(consume) && layout.getDrawerLockMode(consume) != 2) {
                    layout.closeDrawer(consume, true);
                    return true;
                }
                return false;
            }
            default: {
                ViewPager2 viewPager = (ViewPager2) consume;
                s2.k_2 pagerHost = (s2.k_2) this.delegate;
                // Moves to the next page, so current item 2 becomes 3. It returns true even when
                // input is disabled and nothing moves.
                int nextItem = viewPager.getCurrentItem() + 1;
                ViewPager2 target = pagerHost.f;
                if (target.isUserInputEnabled()) {
                    target.setCurrentItem(nextItem, true);
                }
                return true;
            }
        }
    }

    @Override
    public final void e(m.o_2 menu, m.q_2 item) {
        final i_2 menuHelper = (i_2) this.delegate;
        // Clears every pending callback and message before a new one is scheduled.
        menuHelper.g.removeCallbacksAndMessages(null);
        int size = menuHelper.i.size();
        int i = 0;
        // Linear search for the entry whose menu is this menu; the index becomes -1 when none
        // matches.
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((h_2) menuHelper.i.get(i)).b) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            // Next entry, or null when the match is last: a match at 2 of 3 gives index 3, which
            // is not below 3, so null.
            final int i2 = i + 1;
            final h_2 nextInfo = i2 < menuHelper.i.size() ? (h_2) menuHelper.i.get(i2) : null;
            // Posted 200 ms ahead with the menu as token, so j can cancel it by removing callbacks
            // for that menu.
            menuHelper.g.postAtTime(new g_2(this, nextInfo, item, menu, 0), menu, SystemClock.uptimeMillis() + 200);
        }
    }

    @Override
    public final void f(m.o_2 qVar) {
        m_2 listener = null; // ActionMenuView's menu callback has no public getter
        if (listener != null) {
            listener.f(qVar);
        }
    }

    @Override
    public final Context g() {
        return ((j0_2) this.delegate).A();
    }

    @Override
    public final void h() {
        k6.c_2.n.h();
    }

    @Override
    public final void i(int i, Object obj) {
        // Forwards to a static handler first, then sets the value as the broadcast result code.
        k6.c_2.n.i(i, obj);
        ((ProfileInstallReceiver) this.delegate).setResultCode(i);
    }

    @Override
    public final void j(m.o_2 menu, MenuItem menuItem) {
        i_2 menuHelper = (i_2) this.delegate;
        // Cancels only callbacks posted with this menu as token, which are the ones e queues.
        menuHelper.g.removeCallbacksAndMessages(menu);
    }

    @Override
    public final boolean k(m.o_2 menu, MenuItem menuItem) {
        q_2 clickListener = null; // ActionMenuView's item click listener has no public getter
        boolean handled = false;
        if (clickListener != null) {
            Toolbar toolbar = (Toolbar) ((SessionStore) clickListener).delegate;
            boolean consumed;
            if (false) { // Toolbar's menu host helper has no public getter
                consumed = true;
            } else {
                w3_2 itemListener = null; // nor has its item click listener
                consumed = itemListener != null ? ((w0_2) ((tb.c_2) itemListener).b).b.onMenuItemSelected(0, menuItem) : false;
            }
            if (consumed) {
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public final Object l(byte[] bArr) {
        // Wraps without copying, so later changes to the array show through the buffer.
        return ByteBuffer.wrap(bArr);
    }

    @Override
    public final int m(Object t) {
        return ((androidx.core.provider.FontsContractCompat.FontInfo) t).getWeight();
    }

    @Override
    public final Drawable n() {
        Context context = g();
        // Reads the theme's homeAsUpIndicator attribute.
        TypedArray attributes = context.obtainStyledAttributes(null, new int[]{R.attr.homeAsUpIndicator});
        int resourceId;
        Drawable drawable;
        // Prefers loading by resource id through AppCompatResources, which also resolves vector
        // drawables. It falls back to the raw drawable when there is no nonzero id.
        if (attributes.hasValue(0) && (resourceId = attributes.getResourceId(0, 0)) != 0) {
            drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resourceId);
        } else {
            drawable = attributes.getDrawable(0);
        }
        // The TypedArray is recycled only after the drawable has been read from it.
        attributes.recycle();
        return drawable;
    }

    @Override
    public final boolean o(Object getAndSaveRequestedOrientation) {
        return ((androidx.core.provider.FontsContractCompat.FontInfo) getAndSaveRequestedOrientation).isItalic();
    }

    @Override
    public final void p(int value) {
        j0_2 appCompatDelegate = (j0_2) this.delegate;
        // Calls E on the delegate before reading its action bar. If that bar is still null, the
        // description is dropped.
        appCompatDelegate.E();
        androidx.appcompat.app.ActionBar actionBar = appCompatDelegate.y;
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(value);
        }
    }

    public SessionStore(Context context, Uri featureUri) {
        kind = 9;
        // An unstable client, so a crash in the provider process does not take this process down.
        // It is null when no provider matches the URI.
        this.delegate = context.getContentResolver().acquireUnstableContentProviderClient(featureUri);
    }

    public SessionStore(ViewGroup hostView) {
        kind = 16;
        // The delegate is the group's overlay, which draws above its children.
        this.delegate = hostView.getOverlay();
    }

    /**
     * Generic form: the caller supplies both the kind code and the delegate.
     */
    public SessionStore(Object ticket, int i) {
        kind = i;
        this.delegate = ticket;
    }

    public SessionStore(n8.a_2 source) {
        kind = 26;
        w_2.j(source);
        this.delegate = source;
    }

    public SessionStore(SignInHubActivity signInHubActivity) {
        kind = 24;
        this.delegate = signInHubActivity;
    }

    @Override
    public final Class a() {
        // Matches l, which produces ByteBuffer values.
        return ByteBuffer.class;
    }

    public SessionStore(int i) {
        kind = 18;
        // Kind is fixed at 18, and the delegate starts as an empty ArrayDeque.
        this.delegate = new ArrayDeque();
    }

    public final synchronized String getLanguage() {
        String str;
        try {
            // Defaults to ar-sa when the key is unset. The cast and the read sit inside the try,
            // so a ClassCastException from either also yields ar-sa.
            str = ((SharedPreferences) this.delegate).getString("Solo.Language", "ar-sa");
        } catch (ClassCastException e) {
            e.printStackTrace();
            str = "ar-sa";
        }
        return str;
    }

    public final synchronized void saveToken(String token) {
        // Null, empty or whitespace-only tokens are ignored, so they cannot overwrite a stored
        // token.
        if (token != null && !"".equals(token.trim())) {
            SharedPreferences.Editor b = ((SharedPreferences) this.delegate).edit();
            b.putString("Solo.Token", token);
            // apply writes to disk asynchronously, but the new value is visible to reads at once.
            b.apply();
        }
    }

    public final synchronized void clearToken() {
        SharedPreferences sharedPreferences = (SharedPreferences) this.delegate;
        // Skips the edit when no token is stored.
        if (sharedPreferences.contains("Solo.Token")) {
            SharedPreferences.Editor b = sharedPreferences.edit();
            b.remove("Solo.Token");
            b.apply();
        }
    }

    public final void registerEventListener(pb.b_2 listener) {
        k1_2 measurement = (k1_2) this.delegate;
        g1_2 wrapper;
        // The duplicate check and the add share the list lock, so concurrent callers cannot
        // register the same listener twice.
        synchronized (measurement.c) {
            for (int i = 0; i < measurement.c.size(); i++) {
                // Compares against the first element of each stored pair, which is the caller's
                // listener.
                if (listener.equals(((Pair) measurement.c.get(i)).first)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new g1_2(listener);
            measurement.c.add(new Pair(listener, wrapper));
        }
        // When a service handle exists, registration is tried on the calling thread. Any listed
        // exception falls through to the queued attempt below.
        if (measurement.f != null) {
            try {
                // lets the checked RemoteException be caught below
                if (false) {
                    throw (RemoteException) null;
                }
                measurement.f.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Reached when there is no handle or the direct call failed; registration is handed to the
        // measurement object's b.
        measurement.b(new com.google.android.gms.internal.measurement.w0_2(measurement, wrapper, 1));
    }

    public final synchronized void saveLanguage(String language) {
        if (language != null && !"".equals(language)) {
            SharedPreferences.Editor b = ((SharedPreferences) this.delegate).edit();
            b.putString("Solo.Language", language);
            b.apply();
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets the
        // original throwable escape unchanged. The return type lets callers write throw.
        throw (T) thrown;
    }
}
