// The stand-in's launcher: the command-line start (world folder, optional actions file, --data <out>).
package standin.launch;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Usage: {@code standin.launch.Main <world folder> [actions file]} reads actions one a line from the
 * file or, without one, from standard input; {@code standin.launch.Main --data <out folder>} is the
 * data run.
 */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        Path world = null;
        Path actions = null;
        Path data = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--data") && i + 1 < args.length) {
                data = Path.of(args[++i]);
            } else if (world == null) {
                world = Path.of(args[i]);
            } else {
                actions = Path.of(args[i]);
            }
        }
        if (data != null) {
            Launcher.runData(data, System.out);
            return;
        }
        if (world == null) {
            System.err.println("usage: start <world folder> [actions file] | start --data <out folder>");
            System.exit(2);
        }
        try (BufferedReader in = actions != null
                ? Files.newBufferedReader(actions, StandardCharsets.UTF_8)
                : new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
            Launcher.run(world, in, System.out);
        }
        System.out.flush();
    }
}
