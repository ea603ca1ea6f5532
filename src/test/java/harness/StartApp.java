package harness;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import backend.StandInBackend;
import locationclient.StandInLocationService;

/**
 * The README's start command: the app from its launcher against the stand-in backend. Prints the
 * screen and writes target/screen.png; -Dactions=FILE runs the user's actions first, one a line:
 * tap ID|TEXT, type ID TEXT, ime ID, back, allow, deny, offline, online, wait [MS], print, shot FILE.
 * -Dposition=LAT,LNG is the device's position, -Daddress=TEXT what its geocoder names there,
 * -Dlink=URI starts the launcher with a link.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h800dp", shadows = DeviceGeocoder.class)
public class StartApp {
    private static int toasts;
    private static final java.util.Set<android.app.Notification> notified = new java.util.HashSet<>();

    @Test
    public void start() throws Exception {
        String[] position = System.getProperty("position", "24.7136,46.6753").split(",");
        StandInLocationService.setPosition(Double.parseDouble(position[0]), Double.parseDouble(position[1]));
        StandInBackend backend = Host.serve();
        try {
            String link = System.getProperty("link");
            Host host = Host.launch(backend, link == null ? null : android.net.Uri.parse(link));
            String file = System.getProperty("actions", "");
            List<String> actions = file.isEmpty() ? Collections.emptyList() : Files.readAllLines(Paths.get(file));
            for (String line : actions) {
                act(host, line);
            }
            print(host);
            host.screenshot("target/screen.png");
            System.out.println("screenshot: target/screen.png");
        } finally {
            backend.stop();
        }
    }

    /** Does one action line. */
    static void act(Host host, String line) throws Exception {
        String[] words = line.trim().split("\\s+", 3);
        switch (words[0]) {
            case "tap": host.tap(line.trim().substring(4).trim()); break;
            case "type": host.type(words[1], words.length > 2 ? words[2] : ""); break;
            case "ime": host.ime(words[1]); break;
            case "back": host.back(); break;
            case "allow": host.answerPermission(true); break;
            case "deny": host.answerPermission(false); break;
            case "offline": host.network(false); break;
            case "online": host.network(true); break;
            case "wait": host.settle(words.length > 1 ? Long.parseLong(words[1]) : 1000); break;
            case "print": print(host); break;
            case "shot": host.screenshot(words[1]); break;
            default: break;
        }
    }

    private static void print(Host host) {
        System.out.println("== " + host.current().getClass().getSimpleName() + " ==");
        System.out.print(host.texts());
        // the markers of the stand-in map on the screen (a panel may cover it in the screenshot)
        List<androidx.fragment.app.Fragment> fragments = host.current() instanceof androidx.fragment.app.FragmentActivity
                ? ((androidx.fragment.app.FragmentActivity) host.current()).getSupportFragmentManager().getFragments() : Collections.emptyList();
        for (androidx.fragment.app.Fragment fragment : fragments) {
            if (fragment instanceof mapdelegate.StandInMapFragment) {
                StringBuilder line = new StringBuilder("map markers:");
                for (mapdelegate.StandInMarker marker : ((mapdelegate.StandInMapFragment) fragment).map.markers) {
                    line.append(' ').append(marker.getPosition().latitude).append(',').append(marker.getPosition().longitude);
                }
                System.out.println(line);
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // each notification the app posted since, as the device shows it: its title and text
        android.app.NotificationManager manager = (android.app.NotificationManager) host.current().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        for (android.app.Notification n : org.robolectric.Shadows.shadowOf(manager).getAllNotifications()) {
            if (notified.add(n)) {
                System.out.println("notification: " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
            }
        }
    }
}
