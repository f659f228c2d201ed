/*
 * Runs StandIn servers holding MinerDrop through scripted lines and checks the output and the
 * saved config. SET_BY_BOB moves Bob to 10 70 -5 with yaw 90 and pitch 30, grants F_MineDrop and
 * has him run setminerdrop, so DROPPED is the line expected at that stored place. Timing is
 * checked with wait lines.
 */
package me.Lorvitro;

import static me.Lorvitro.StandIn.DROP_002;
import static me.Lorvitro.StandIn.DROP_004;
import static me.Lorvitro.StandIn.assertLines;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** MinerDrop, 002's jar, and 004's own Main with 002's Tempo. */
public class MinerDropTest {
    private static final String DROPPED = "[world] DIAMOND dropped at world 10.0 70.0 -5.0 yaw 90.0 pitch 30.0";
    private static final String[] SET_BY_BOB = {"join Bob", "tp Bob 10 70 -5 90 30", "pex user Bob add F_MineDrop",
        "as Bob setminerdrop"};

    private static String[] bobSets(String... lines) {
        return StandIn.lines(SET_BY_BOB, lines);
    }

    @Test
    public void startSavesTheConfigAndStopDisables() throws Exception {
        StandIn server = new StandIn(DROP_002);
        String out = server.run("stop");
        assertLines(out, "§3[MinerDrop] §bPlugin ligado.", "[Server] Done", "§3[MinerDrop] §bPlugin desligado.");
        assertTrue(server.dir.resolve("plugins/MinerDrop/config.yml").toFile().isFile());
    }

    /**
     * The stored values match the tp line.
     */
    @Test
    public void setMinerDropStoresThePlayersPlace() throws Exception {
        StandIn server = new StandIn(DROP_002);
        String out = server.run(bobSets());
        assertLines(out, "[to Bob] §aLocal do drop setado.");
        String config = server.config("MinerDrop");
        for (String value : new String[] {"Mundo: world", "X: 10.0", "Y: 70.0", "Z: -5.0", "Pitch: 30.0", "Yaw: 90.0"}) {
            assertTrue(config, config.contains(value));
        }
    }

    /**
     * Without F_MineDrop, both of Bob's commands are refused, and the console's setminerdrop
     * prints nothing and no Error.
     */
    @Test
    public void withoutTheNodeNothingIsSetOrForced() throws Exception {
        StandIn server = new StandIn(DROP_002);
        String out = server.run("join Bob", "as Bob setminerdrop", "as Bob forceminerdrop", "setminerdrop", "join Ana");
        assertLines(out, "> as Bob setminerdrop", "[to Bob] §cVoce nao tem permissao.",
                "> as Bob forceminerdrop", "[to Bob] §cVoce nao tem permissao.",
                "> setminerdrop", "> join Ana", "Ana joined the game");
        assertFalse(out.contains("Error"));
        assertFalse(server.config("MinerDrop").contains("MinerDrop"));
    }

    /**
     * Worked trace: the first force drops at once, 29.95 passes silently and 0.05 more reaches 30
     * for the next drop; a second force drops at once, yet the index check finds only one drop in
     * the next wait 30.
     */
    @Test
    public void forceMinerDropDropsAgainEveryDelayInOneCycle() throws Exception {
        String out = new StandIn(DROP_002).run(bobSets("forceminerdrop", "wait 29.95", "wait 0.05", "forceminerdrop",
                "wait 30"));
        assertLines(out, "> forceminerdrop", DROPPED, "> wait 29.95", "> wait 0.05", DROPPED, "> forceminerdrop", DROPPED,
                "> wait 30", DROPPED);
        String last = out.substring(out.indexOf("> wait 30"));
        assertEquals(last.indexOf(DROPPED), last.lastIndexOf(DROPPED));
    }

    /**
     * With no stored place, a console force only warns, and nothing drops during wait 60.
     */
    @Test
    public void withNoPlaceNothingDropsOrIsScheduled() throws Exception {
        String out = new StandIn(DROP_002).run("forceminerdrop", "wait 60");
        assertLines(out, "§3[F_MinerDrop] §cLocal do drop nao setado.", "> wait 60", "[Server] Stopping");
        assertFalse(out.contains("dropped"));
    }

    /**
     * The second run only forces, yet drops at Bob's place, which the first run stored.
     */
    @Test
    public void thePlaceOutlivesARestart() throws Exception {
        StandIn server = new StandIn(DROP_002);
        server.run(bobSets());
        assertLines(server.run("forceminerdrop"), "> forceminerdrop", DROPPED);
    }

    @Test
    public void droppingTheItemInHandIsCancelled() throws Exception {
        String out = new StandIn(DROP_002).run("join Bob", "hold Bob DIAMOND", "drop Bob", "look Bob");
        assertLines(out, "[Bob drop] cancelled", "[Bob] helmet: none, hand: DIAMOND, open: none");
    }

    /**
     * Here the console's setminerdrop prints nothing, but its force drops and then repeats after
     * 30.
     */
    @Test
    public void part004SetsAndForcesThroughTempoAndIgnoresTheConsole() throws Exception {
        StandIn server = new StandIn(DROP_004);
        String out = server.run(bobSets("setminerdrop", "forceminerdrop", "wait 30"));
        assertLines(out, "§3[MinerDrop] §bPlugin ligado.", "[to Bob] §aLocal do drop setado.", "> setminerdrop",
                "> forceminerdrop", DROPPED, "> wait 30", DROPPED);
        assertFalse(out.contains("Error"));
    }
}
