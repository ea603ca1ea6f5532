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

import backend.StandInBackend;

/**
 * The README's start command: the app from its launcher against the stand-in backend. Prints the
 * screen and writes target/screen.png; -Dactions=FILE runs the user's actions first, one a line:
 * tap ID|TEXT, type ID TEXT, back, wait [MS], print, shot FILE.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h800dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        StandInBackend backend = Host.serve();
        try {
            Host host = Host.launch(backend);
            String file = System.getProperty("actions", "");
            List<String> actions = file.isEmpty() ? Collections.emptyList() : Files.readAllLines(Paths.get(file));
            for (String line : actions) {
                String[] words = line.trim().split("\\s+", 3);
                switch (words[0]) {
                    case "tap": host.tap(line.trim().substring(4).trim()); break;
                    case "type": host.type(words[1], words.length > 2 ? words[2] : ""); break;
                    case "back": host.back(); break;
                    case "wait": host.settle(words.length > 1 ? Long.parseLong(words[1]) : 1000); break;
                    case "print": print(host); break;
                    case "shot": host.screenshot(words[1]); break;
                    default: break;
                }
            }
            print(host);
            host.screenshot("target/screen.png");
            System.out.println("screenshot: target/screen.png");
        } finally {
            backend.stop();
        }
    }

    private static void print(Host host) {
        System.out.println("== " + host.current().getClass().getSimpleName() + " ==");
        System.out.print(host.texts());
    }
}
