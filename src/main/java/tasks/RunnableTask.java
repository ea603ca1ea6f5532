package tasks;

import androidx.navigation.fragment.NavHostFragment;

import com.ixravel.main.MainActivity;
import com.lorenzo.android.R;

/**
 * Main-thread tasks of the checkout. Kind 4: on the way to checkout from the upsell page, the home
 * screen behind goes back to its menu so that the cart and upsell pages are not shown again.
 */
public final class RunnableTask implements Runnable {
    public final int kind;

    public RunnableTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        MainActivity main = MainActivity.instance;
        if (kind == 4 && main != null && !main.isFinishing()) {
            NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            if (host != null) {
                host.getNavController().popBackStack(host.getNavController().getGraph().getStartDestinationId(), false);
            }
        }
    }
}
