/*
 * Runs StandInServer.main with scripted input lines and checks the text it prints. serve swaps
 * System.out and System.in for in-memory UTF-8 streams and calls main on the current thread. It
 * restores both streams in a finally block even if main throws, then returns everything printed;
 * run is serve with no program arguments. Each test feeds lines such as join, kill, place, use,
 * data and slash commands, then looks for a block of consecutive output lines.
 */
package com.cyritro;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import standin.StandInServer;

/**
 * Each job of the mod, loaded and driven by the stand-in server as the game would.
 */
class ModJobsTest {
    private static String run(String... lines) throws Exception {
        return serve(new String[0], lines);
    }

    private static String serve(String[] args, String... lines) throws Exception {
        PrintStream out = System.out;
        InputStream in = System.in;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
        try {
            StandInServer.main(args);
        } finally {
            System.setOut(out);
            System.setIn(in);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    private static void assertHas(String output, String... lines) {
        // The lines must appear together and each must end with a newline, so "Amount: 0" would
        // not match "Amount: 05". On failure, the whole output is shown.
        assertTrue(output.contains(String.join("\n", lines) + "\n"), output);
    }

    @Test
    void creativeTabListsTheStoneThenTheTeleportBlock() throws Exception {
        assertHas(run("tab"), "CyriTro: cyritro:legacy_stone_block, cyritro:teleport_block");
    }

    @Test
    void configScreenOpensOnTheClientAndTheClientClassStaysOffTheServer() throws Exception {
        // The client argument opens the configuration screen. A plain run must construct the mod
        // without ever naming the client class.
        assertHas(serve(new String[] {"client"}, "config"), "opened cyritro configuration");
        String server = run();
        assertHas(server, "constructed com.cyritro.CyriTro");
        assertFalse(server.contains("CyriTroClient"), server);
    }

    @Test
    void joiningPlayerStartsWithNoAura() throws Exception {
        assertHas(run("join Alice", "/aura Alice"), "[console] Target: Alice", "[console] Amount: 0");
    }

    @Test
    void mobKillsPayTheirReward() throws Exception {
        // Rewards of 7 for a zombie and 1 for a cow add up, giving totals of 7 and then 8.
        assertHas(run("join Alice", "kill Alice zombie", "kill Alice cow"),
                "[Alice] [AURA] ✔ :coin: +7 for Zombie - Total: 7",
                "[Alice] [AURA] ✔ :coin: +1 for Cow - Total: 8");
    }

    @Test
    void playerKillsTakeFortyPercentAndSelfOrEmptyKillsSayNothing() throws Exception {
        // Alice earns 7, and Bob takes 40% of it rounded down (2.8 gives 2), leaving her 5. Bob
        // killing himself and Alice killing Carol, who holds 0, print nothing, so the claim lines
        // must end the output. The broadcast reaches all three players in join order.
        String output = run("join Alice", "join Bob", "join Carol", "kill Alice zombie", "kill Bob Alice",
                "kill Bob Bob", "kill Alice Carol");
        String claimed = "[AURA] ! :crossed_swords: Bob claimed 2 aura from Alice.";
        assertTrue(output.endsWith(String.join("\n",
                "[Bob] [AURA] ✔ :crossed_swords: Claimed 2 from Alice - Total: 2",
                "[Alice] [AURA] ! :skull: Bob took 2 of your aura - Remaining: 5",
                "[Alice] " + claimed, "[Bob] " + claimed, "[Carol] " + claimed) + "\n"), output);
    }

    @Test
    void auraCommandShowsOwnOrNamedAuraAndFailsOtherwise() throws Exception {
        // A bare /aura from the console fails with the usage line, and "Alice /aura" is Alice
        // asking for her own aura. Bob never joined, so naming him finds no player.
        String output = run("join Alice", "/aura", "Alice /aura", "/aura Alice", "/aura Bob");
        assertHas(output, "[console] [AURA] ✖ Console usage: /aura <player>");
        assertHas(output, "[Alice] Your Aura", "[Alice] Target: Alice");
        assertHas(output, "[console] Player Aura", "[console] Target: Alice");
        assertHas(output, "[console] No player was found");
    }

    @Test
    void aurasRanksTheTopTenByAuraThenNameIgnoringCase() throws Exception {
        // There are eleven players: Zed leads with 7, and the zero holders follow by name ignoring
        // case (bob before Carl). d8, the eleventh, is left out.
        String output = run("join Zed", "join Carl", "join bob", "join d1", "join d2", "join d3", "join d4", "join d5",
                "join d6", "join d7", "join d8", "kill Zed zombie", "/auras");
        assertHas(output, "[console] ========== TOP 10 AURAS ONLINE ==========", "[console] #1 Zed - 7",
                "[console] #2 bob - 0", "[console] #3 Carl - 0", "[console] #4 d1 - 0");
        assertHas(output, "[console] #10 d7 - 0", "[console] ========================================");
        assertHas(run("/auras"), "[console] ========== TOP 10 AURAS ONLINE ==========",
                "[console] [AURA] · No online players found.");
    }

    @Test
    void legacyStoneRecordsItsPlacerTogglesItsLightAndShowsItsMessage() throws Exception {
        // The first use comes before any data line, so it shows the empty-stone line. The '&a' and
        // '&l' codes do not appear in the printed message.
        String output = run("join Alice", "place Alice legacy_stone_block 0 64 0", "use Alice 0 64 0",
                "data 0 64 0 message &aHi &lthere", "data 0 64 0 mcUsername Alice",
                "data 0 64 0 dateLastMsgWritten 2026-12-17", "use Alice 0 64 0");
        assertTrue(output.contains("{mcuuid:\"10920508-d5d8-3eed-93d2-92f193afe7d7\","), output);
        assertHas(output, "[Alice] [LEGACY] · This stone holds no message yet.", "light 15, Alice at 0.5 65.0 0.5");
        assertHas(output, "[Alice] [LEGACY] · Written by Alice on 2026-12-17:", "[Alice] Hi there",
                "light 0, Alice at 0.5 65.0 0.5");
    }

    @Test
    void teleportBlockSendsThePlayerToSpawn() throws Exception {
        // The block adds 0.5 to x and z only, so this position means the spawn is at 0 64 0.
        assertHas(run("join Alice", "place Alice teleport_block 5 64 5", "use Alice 5 64 5"),
                "[Alice] [TELEPORT] ✔ Teleported to spawn.", "light 0, Alice at 0.5 64.0 0.5");
    }
}
