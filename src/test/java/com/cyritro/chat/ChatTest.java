/*
 * Checks InlineTextFormatter's legacy strings and colour lookup, and ModChat's line layout, by
 * comparing plain strings.
 */
package com.cyritro.chat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import net.minecraft.ChatFormatting;
import org.junit.jupiter.api.Test;

class ChatTest {
    @Test
    void legacyStringsRewriteTheWholeStyleOnEachChangeAndKeepUnknownCodes() {
        assertEquals("Hi §r§aYo", InlineTextFormatter.toLegacyString("Hi &aYo"));
        // With a red base, each change resets and re-emits the full style. &l gives §r§c§l, and &r
        // goes back to §r§c rather than to no colour.
        assertEquals("§cA§r§c§lB§r§cC", InlineTextFormatter.toLegacyString("A&lB&rC", ChatFormatting.RED, false, false, false));
        // This ChatFormatting has no k or m entry, so those codes and a trailing & stay as literal
        // text.
        assertEquals("&kX &mY&", InlineTextFormatter.toLegacyString("&kX &mY&"));
    }

    @Test
    void coloursResolveByNameAliasOrCodeAndFormatCodesGiveNull() {
        assertEquals(ChatFormatting.GOLD, InlineTextFormatter.resolveColor("gold"));
        assertEquals(ChatFormatting.DARK_GRAY, InlineTextFormatter.resolveColor(" Dark-Grey "));
        assertEquals(ChatFormatting.GREEN, InlineTextFormatter.resolveColor("&a"));
        assertEquals(ChatFormatting.AQUA, InlineTextFormatter.resolveColor("§B"));
        assertNull(InlineTextFormatter.resolveColor("&l"));
        assertNull(InlineTextFormatter.resolveColor(" "));
    }

    @Test
    void modChatLineIsModuleMarkerThenTheMessageAsIs() {
        assertEquals("[AURA] ✔ a &ab", ModChat.success("AURA", "a &ab").getString());
    }
}
