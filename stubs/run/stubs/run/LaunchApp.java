// The run command's entry: starts the stub server and the app under Robolectric, takes the user actions
// given as arguments, then prints the visible screen as text and writes it as a PNG.
package stubs.run;

import com.jalrabex.task.Manager;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    /** Actions: click ID | type ID TEXT | back | wait MS | home | open | allow | deny | shot FILE.png | js OBJECT METHOD ARGS...
     *  | task | change (the task module's screens, started as its host would) */
    public static void main(String[] args) {
        // The test runs in Robolectric's sandbox class loader, so the actions travel as a system property.
        System.setProperty("launch.actions", String.join("\n", args));
        Result r = JUnitCore.runClasses(LaunchApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String[] actions = System.getProperty("launch.actions", "").split("\n", -1);
        StubServer server = StubServer.start(0);
        Device device = new Device("http://127.0.0.1:" + server.port());
        for (int i = 0; i < actions.length; i++) {
            switch (actions[i]) {
                case "": break;
                case "click": device.click(actions[++i]); break;
                case "type": device.type(actions[++i], actions[++i]); break;
                case "back": device.back(); break;
                case "wait": device.waitMs(Long.parseLong(actions[++i])); break;
                case "home": device.home(); break;
                case "open": device.open(); break;
                case "allow": device.answerPermissions(true); break;
                case "deny": device.answerPermissions(false); break;
                case "task": device.host(Manager.getInstance().getMainActivity()); break;
                case "change": device.host(Manager.getInstance().getChangeActivity()); break;
                case "js": {
                    String object = actions[++i], method = actions[++i];
                    int n = device.jsMethod(object, method).getParameterCount();
                    Object answer = device.js(object, method, Arrays.copyOfRange(actions, i + 1, i + 1 + n));
                    i += n;
                    System.out.println("js " + object + "." + method + " -> " + answer);
                    break;
                }
                case "shot": System.out.print(device.dump()); device.shot(actions[++i]); break;
                default: throw new IllegalArgumentException("unknown action " + actions[i]);
            }
        }
        if (device.top() == null) {
            System.out.println("no screen is open: the app has closed");
        } else {
            System.out.print(device.dump());
            device.shot("target/screen.png");
            System.out.println("screenshot: target/screen.png");
        }
        server.stop();
    }
}
