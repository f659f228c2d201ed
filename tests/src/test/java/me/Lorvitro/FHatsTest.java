package me.Lorvitro;

import static me.Lorvitro.StandIn.HATS_001;
import static me.Lorvitro.StandIn.HATS_003;
import static me.Lorvitro.StandIn.VAULT;
import static me.Lorvitro.StandIn.assertLines;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** F_Hats, 001's jar with the Vault stand-in, and 003's own Main. */
public class FHatsTest {
    /**
     * Joins Steve and grants hats.tnt ahead of the given lines, which is why TNT in slot 15 reads
     * Permitido in later tests.
     */
    private static String[] steve(String... lines) {
        return StandIn.lines(new String[] {"join Steve", "pex user Steve add hats.tnt"}, lines);
    }

    @Test
    public void startWritesConfigAndStopDisables() throws Exception {
        StandIn server = new StandIn(HATS_001, VAULT);
        String out = server.run("stop");
        assertLines(out, "[Server] Enabling Vault v1.0", "[Server] Enabling F_Hats v1.0",
                "§2[F_Hats] §aPlugin ligado.", "[Server] Done", "§2[F_Hats] §aPlugin desligado.");
        assertTrue(server.config("F_Hats").contains("Item: 345"));
    }

    @Test
    public void withoutVaultTheServerShutsDown() throws Exception {
        String out = new StandIn(HATS_001).run("join Steve");
        assertLines(out, "§2[F_Hats] §aVault nao encontrado, desligando servidor.", "[Server] Stopping",
                "§2[F_Hats] §aPlugin desligado.");
        assertFalse(out.contains("joined"));
    }

    /**
     * Holding only hats.tnt, Steve sees TNT as Permitido and Bedrock and Agua as Negado; slot 4 is
     * the take-off button and slot 8 is the shop button.
     */
    @Test
    public void hatsShowsEveryHatPermittedOrDenied() throws Exception {
        String out = new StandIn(HATS_001, VAULT).run(steve("as Steve hats"));
        assertLines(out, "[Steve opens] §b§lHats (54 slots)", "  0: THIN_GLASS \" \"", "  4: LAVA_BUCKET \"§cTirar Hat\"",
                "  8: CARPET \"§aLoja de Hats\"", "  9: BEDROCK \"§6Bedrock\" [§fAcesso: §4Negado]",
                "  15: TNT \"§6TNT\" [§fAcesso: §2Permitido]", "  44: WATER \"§6Agua\" [§fAcesso: §4Negado]",
                "  45: THIN_GLASS \" \"", "  53: THIN_GLASS \" \"");
    }

    @Test
    public void theConsoleCannotOpenMenuOrShop() throws Exception {
        String out = new StandIn(HATS_001, VAULT).run("hats", "hatshop");
        assertLines(out, "> hats", "§4Comando para jogadores.", "> hatshop", "§4Comando para jogadores.");
    }

    /**
     * A right-click in the air with a DIAMOND gives Steve nothing, as the substring check before
     * the COMPASS line shows; a left-click on a block with a COMPASS plays NOTE_BASS and opens the
     * menu.
     */
    @Test
    public void onlyTheConfiguredItemOpensTheMenu() throws Exception {
        String out = new StandIn(HATS_001, VAULT).run("join Steve", "hold Steve DIAMOND",
                "use Steve RIGHT_CLICK_AIR", "hold Steve COMPASS", "use Steve LEFT_CLICK_BLOCK");
        assertLines(out, "> use Steve RIGHT_CLICK_AIR", "> hold Steve COMPASS", "> use Steve LEFT_CLICK_BLOCK",
                "[Steve hears] NOTE_BASS", "[Steve opens] §b§lHats (54 slots)");
        assertFalse(out.substring(0, out.indexOf("> hold Steve COMPASS")).contains("[Steve"));
    }

    /**
     * Steve puts on a DIAMOND_HELMET first; picking TNT puts it on his head, closes the menu,
     * cancels the click and moves the helmet back to his hand.
     */
    @Test
    public void aPermittedHatIsWornAndAHelmetGoesBackToTheInventory() throws Exception {
        String out = new StandIn(HATS_001, VAULT).run(steve("hold Steve DIAMOND_HELMET", "use Steve RIGHT_CLICK_AIR",
                "as Steve hats", "click Steve 15", "look Steve"));
        assertLines(out, "[Steve clicks] slot 15 of §b§lHats", "[to Steve] §aVoce colocou o hat.",
                "[Steve closes] §b§lHats", "[Steve click] cancelled", "[Steve] helmet: TNT, hand: DIAMOND_HELMET, open: none");
    }

    /**
     * Clicking Bedrock, a hat he lacks, only cancels the click: no message is sent and the menu
     * stays open.
     */
    @Test
    public void aDeniedHatIsOnlyCancelled() throws Exception {
        String out = new StandIn(HATS_001, VAULT).run(steve("as Steve hats", "click Steve 9", "look Steve"));
        assertLines(out, "[Steve clicks] slot 9 of §b§lHats", "[Steve click] cancelled",
                "[Steve] helmet: none, hand: AIR, open: §b§lHats");
        assertFalse(out.contains("[to Steve]"));
    }

    /**
     * Slot 4 removes the worn TNT, and the later click on slot 20 is allowed, unlike a wearer's
     * cancelled clicks.
     */
    @Test
    public void tirarHatEmptiesTheHeadAndFreesClicks() throws Exception {
        String out = new StandIn(HATS_001, VAULT).run(steve("as Steve hats", "click Steve 15", "as Steve hats",
                "click Steve 4", "look Steve", "click Steve 20"));
        assertLines(out, "[Steve clicks] slot 4 of §b§lHats", "[to Steve] §cVoce tirou o hat.",
                "[Steve closes] §b§lHats", "[Steve] helmet: none, hand: AIR, open: none",
                "[Steve clicks] slot 20 of container.inventory", "[Steve click] allowed");
    }

    @Test
    public void lojaDeHatsOpensTheShop() throws Exception {
        String out = new StandIn(HATS_001, VAULT).run(steve("as Steve hats", "click Steve 8"));
        assertLines(out, "[Steve clicks] slot 8 of §b§lHats", "[Steve opens] §b§lLoja de Hats (27 slots)");
    }

    /**
     * The three hats cost 1000, 1500 and 2000.
     */
    @Test
    public void theShopShowsThreeHatsWithTheirPrices() throws Exception {
        String out = new StandIn(HATS_001, VAULT).run("join Steve", "as Steve hatshop");
        assertLines(out, "[Steve opens] §b§lLoja de Hats (27 slots)", "  9: THIN_GLASS \" \"",
                "  10: ICE \"§6Gelo §f- §bCusto: §f1000\"", "  13: CACTUS \"§6Cactus §f- §bCusto: §f1500\"",
                "  16: PUMPKIN \"§6Pumpkin §f- §bCusto: §f2000\"", "  26: THIN_GLASS \" \"");
    }

    /**
     * Worked trace: 5000 given minus Gelo's 1000 leaves 4000.0, and hats.gelo makes Gelo Permitido
     * at slot 38.
     */
    @Test
    public void buyingTakesTheMoneyAndGrantsTheHat() throws Exception {
        String out = new StandIn(HATS_001, VAULT).run("join Steve", "eco give Steve 5000", "as Steve hatshop",
                "click Steve 10", "eco Steve", "as Steve hats");
        assertLines(out, "[Steve clicks] slot 10 of §b§lLoja de Hats", "[pex] Steve now has hats.gelo",
                "[to Steve] §aHat comprado com sucesso.", "[Steve closes] §b§lLoja de Hats", "[eco] Steve: 4000.0",
                "  38: ICE \"§6Gelo\" [§fAcesso: §2Permitido]");
    }

    /**
     * With 1999, Pumpkin at 2000 is refused for money; Cactus at 1500 is affordable, so its
     * refusal comes from the node already granted, and the balance stays 1999.0.
     */
    @Test
    public void aPurchaseIsRefusedForTooLittleMoneyOrAHatAlreadyHeld() throws Exception {
        String out = new StandIn(HATS_001, VAULT).run("join Steve", "eco give Steve 1999",
                "as Steve hatshop", "click Steve 16", "pex user Steve add hats.cactus",
                "as Steve hatshop", "click Steve 13", "eco Steve");
        assertLines(out, "[Steve clicks] slot 16 of §b§lLoja de Hats", "[to Steve] §cVoce nao tem dinheiro suficiente.",
                "[Steve clicks] slot 13 of §b§lLoja de Hats", "[to Steve] §cVoce ja possui este hat.",
                "[eco] Steve: 1999.0");
        assertFalse(out.contains("now has hats.pumpkin"));
    }

    /**
     * While TNT is worn, a click on slot 39 is cancelled; death empties the helmet slot and frees
     * the click.
     */
    @Test
    public void aWearerCannotClickUntilDeathWhichTakesTheHat() throws Exception {
        String out = new StandIn(HATS_001, VAULT).run(steve("as Steve hats", "click Steve 15", "click Steve 39",
                "die Steve", "look Steve", "click Steve 39"));
        assertLines(out, "[Steve clicks] slot 39 of container.inventory", "[Steve click] cancelled", "Steve died",
                "[Steve] helmet: none, hand: AIR, open: none",
                "[Steve clicks] slot 39 of container.inventory", "[Steve click] allowed");
    }

    /**
     * Quitting removes worn TNT, but a DIAMOND_HELMET is still on Steve's head after he rejoins.
     */
    @Test
    public void quittingTakesOffAHatBlockButNotAHelmet() throws Exception {
        String out = new StandIn(HATS_001, VAULT).run(steve("as Steve hats", "click Steve 15", "quit Steve",
                "join Steve", "look Steve", "click Steve 20", "hold Steve DIAMOND_HELMET", "use Steve RIGHT_CLICK_AIR",
                "quit Steve", "join Steve", "look Steve"));
        assertLines(out, "Steve left the game", "[Steve] helmet: none, hand: AIR, open: none", "[Steve click] allowed",
                "[Steve wears] DIAMOND_HELMET", "Steve left the game", "[Steve] helmet: DIAMOND_HELMET, hand: AIR, open: none");
    }

    /**
     * HATS_003 uses §3/§b messages but opens the same menu; without Vault it prints the unprefixed
     * message and stops.
     */
    @Test
    public void part003StartsItsOwnMainAndOpensTheMenuOf001() throws Exception {
        String out = new StandIn(HATS_003, VAULT).run(steve("as Steve hats"));
        assertLines(out, "§3[F_Hats] §bPlugin ligado.", "[Steve opens] §b§lHats (54 slots)",
                "  15: TNT \"§6TNT\" [§fAcesso: §2Permitido]", "§3[F_Hats] §bPlugin desligado.");
        assertLines(new StandIn(HATS_003).run(), "§bVault nao encontrado, desligando servidor.", "[Server] Stopping");
    }
}
