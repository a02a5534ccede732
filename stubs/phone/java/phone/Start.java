/*
 * The start: runs the app on the stand-in phone (phone.Phone) against the HMO stand-in and reads
 * typed commands from standard input, one a line, printing the screen after each. End of input or
 * "quit" ends it. main() runs this class under Robolectric without the test runner's own output; what
 * the app itself prints goes to standard error, with its log.
 */
package phone;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        System.setOut(System.err);
        Phone phone = Phone.start();
        out.print(phone.screen());
        boolean echo = System.console() == null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (true) {
            if (!echo) {
                out.print("> ");
            }
            line = in.readLine();
            if (line == null || line.trim().equals("quit")) {
                break;
            }
            if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                continue;
            }
            if (echo) {
                out.println("> " + line.trim());
            }
            try {
                out.print(phone.run(line));
            } catch (RuntimeException | java.io.IOException e) {
                out.println("! " + e);
                for (StackTraceElement at : e.getStackTrace()) {
                    if (at.getClassName().startsWith("com.dalveza.")) {
                        out.println("!   at " + at);
                        break;
                    }
                }
                out.print(phone.screen());
            }
        }
    }
}
