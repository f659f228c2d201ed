/*
 * Test helper that builds a temporary server folder, copies chosen plug-in jars into its plugins/
 * folder, and runs the stub server jar there with the current JVM. Construct it first, then call
 * run, which feeds console lines through standard input and returns the merged output. config then
 * reads what a plug-in wrote, and assertLines checks that whole lines appear in order.
 */
package me.Lorvitro;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

/** A folder with plug-in jars in plugins/, where the stand-in server is run as a user runs it. */
final class StandIn {
    static final String HATS_001 = "001_Lorvitro/target/F_Hats.jar";
    static final String HATS_003 = "003_Lorvitro/target/F_Hats.jar";
    static final String DROP_002 = "002_Lorvitro/target/MinerDrop.jar";
    static final String DROP_004 = "004_Lorvitro/target/MinerDrop.jar";
    static final String VAULT = "stubs/vault/target/Vault.jar";
    /**
     * Jar paths are resolved against this folder, which comes from the root property and is
     * relative to the working directory when that property is unset.
     */
    private static final Path ROOT = Paths.get(System.getProperty("root", ".."));

    final Path dir;

    StandIn(String... jars) throws IOException {
        dir = Files.createTempDirectory("server");
        Files.createDirectories(dir.resolve("plugins"));
        for (String jar : jars) {
            // Only the file name is kept, so HATS_001 and HATS_003 would both become F_Hats.jar,
            // and Files.copy throws FileAlreadyExistsException on the second copy.
            Files.copy(ROOT.resolve(jar), dir.resolve("plugins").resolve(Paths.get(jar).getFileName()));
        }
    }

    /** Starts the server, types the lines at its console, and returns all that it printed until it stopped. */
    String run(String... lines) throws IOException, InterruptedException {
        Process server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-jar", ROOT.resolve("stubs/bukkit/target/server.jar").toString())
                .directory(dir.toFile()).redirectErrorStream(true).start();
        // Closing the writer ends the server's input stream, and this happens before the output is
        // read.
        try (Writer console = new OutputStreamWriter(server.getOutputStream(), StandardCharsets.UTF_8)) {
            for (String line : lines) {
                console.write(line + "\n");
            }
        }
        // This call blocks until the server closes its output, which includes stderr because of
        // redirectErrorStream.
        String out = new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        server.waitFor();
        return out;
    }

    /** The first lines, then the others. */
    static String[] lines(String[] first, String... then) {
        String[] all = Arrays.copyOf(first, first.length + then.length);
        System.arraycopy(then, 0, all, first.length, then.length);
        return all;
    }

    String config(String plugin) throws IOException {
        return Files.readString(dir.resolve("plugins").resolve(plugin).resolve("config.yml"));
    }

    /** Each expected line is printed, in this order. */
    static void assertLines(String out, String... expected) {
        String text = "\n" + out;
        int from = 0;
        for (String line : expected) {
            // Lines only match whole, between newlines, so the last expected line needs a trailing
            // newline in out.
            int at = text.indexOf("\n" + line + "\n", from);
            assertTrue("missing, or out of order: " + line + "\nin:\n" + out, at >= 0);
            // Setting from to the matched line's closing newline lets the next line reuse it: with
            // out "a\nb\n", b matches at 2 and from becomes 4.
            from = at + line.length() + 1;
        }
    }
}
