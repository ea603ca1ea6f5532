/*
 * Configures LogRouter with three appenders and three name-prefix rules, then logs two events. It
 * checks which appender received each event and which severity a logger name resolves to.
 */
package app.logging;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;
import app.logging.appender.CloudAppender;
import app.logging.context.AppContext;
import app.logging.model.AppenderConfig;
import app.logging.model.LogConfig;
import app.logging.model.LoggerConfig;
import app.logging.model.MessageEvent;
import app.logging.model.Severity;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogRouterTest {
    @Test
    public void lineReachesTheAppenderItsRuleSelects() {
        AppContext.setContext(ApplicationProvider.getApplicationContext());
        // Each LoggerConfig ties a name prefix and a severity to an appender id; those ids are the
        // keys read from LogRouter.appenders below.
        LogRouter.configure(new LogConfig(
                Arrays.asList(new AppenderConfig("SBCloudAppender", "net", Collections.emptyMap()),
                        new AppenderConfig("SLCloudAppender", "ui", Collections.emptyMap()),
                        new AppenderConfig("ConsoleAppender", "console", Collections.emptyMap())),
                Arrays.asList(new LoggerConfig("app.net", Severity.Debug, Severity.Off, "net"),
                        new LoggerConfig("app.ui", Severity.Info, Severity.Off, "ui"),
                        new LoggerConfig("app", Severity.Error, Severity.Off, "console"))));
        CloudAppender net = (CloudAppender) LogRouter.appenders.get("net");
        CloudAppender ui = (CloudAppender) LogRouter.appenders.get("ui");
        MessageEvent request = new MessageEvent("app.net.http", Severity.Info, "GET /menu");
        // app.net.http falls under the app.net rule at Debug, so this Info event reaches the net
        // appender.
        LogRouter.log(request);
        // app.ui.list falls under the app.ui rule at Info, so this Debug event does not reach the
        // ui appender.
        LogRouter.log(new MessageEvent("app.ui.list", Severity.Debug, "bound 3 rows"));
        assertEquals(Collections.singletonList(request), net.events);
        assertEquals(0, ui.events.size());
        // The longer prefix app.ui wins over app, giving Info rather than Error.
        assertEquals(Severity.Info, LogRouter.getSeverity("app.ui.list"));
    }
}
