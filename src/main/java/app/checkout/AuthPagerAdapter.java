/*
 * Supplies a two-page pager: page 0 is the sign-in fragment and page 1 the registration fragment.
 * Both are created once in the constructor and reused.
 */
package app.checkout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixravel.auth.views.RegisterFragment;

import java.util.ArrayList;

import signin.SignInFragment;

import preferences.AppPreferences;

public final class AuthPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments;

    public AuthPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        ArrayList<Fragment> arrayList = new ArrayList<>();
        this.fragments = arrayList;
        arrayList.add(new SignInFragment());
        arrayList.add(new RegisterFragment());
    }

    @Override
    public final int getCount() {
        // Fixed at 2, which matches the two fragments added in the constructor.
        return 2;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        if (i != 0) {
            // Any index other than 0 or 1 has no title and returns null.
            if (i != 1) {
                return null;
            }
            return AppPreferences.getInstance().getTranslation("register", "REGISTER");
        }
        return AppPreferences.getInstance().getTranslation("sign_in");
    }

    @Override
    public final Fragment getItem(int i) {
        ArrayList<Fragment> arrayList = this.fragments;
        // An index past the end of the list returns null instead of throwing.
        if (i < arrayList.size()) {
            return arrayList.get(i);
        }
        return null;
    }
}
