/*
 * Builds the prefixed chat lines the mod sends: a bracketed bold module label, a coloured bold
 * marker, and then the message in a body colour. The four public levels differ only in their
 * marker symbol and colours.
 */
package com.cyritro.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public final class ModChat {
    private ModChat() {
    }

    public static Component success(String module, String message) {
        return build(module, "✔", ChatFormatting.GREEN, ChatFormatting.WHITE, message);
    }

    public static Component info(String module, String message) {
        return build(module, "·", ChatFormatting.AQUA, ChatFormatting.GRAY, message);
    }

    public static Component warn(String module, String message) {
        return build(module, "!", ChatFormatting.GOLD, ChatFormatting.WHITE, message);
    }

    public static Component error(String module, String message) {
        return build(module, "✖", ChatFormatting.RED, ChatFormatting.YELLOW, message);
    }

    /**
     * The module and message are inserted as literal text, so any & codes in them are not
     * interpreted.
     */
    private static Component build(
            String module,
            String marker,
            ChatFormatting markerColor,
            ChatFormatting bodyColor,
            String message
    ) {
        MutableComponent prefix = Component.empty()
                .append(Component.literal("[").withStyle(ChatFormatting.DARK_GRAY))
                .append(Component.literal(module).withStyle(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD))
                .append(Component.literal("] ").withStyle(ChatFormatting.DARK_GRAY))
                .append(Component.literal(marker + " ").withStyle(markerColor, ChatFormatting.BOLD));

        // The message is appended as a sibling with its own style, so the bold marker does not
        // spill into it.
        return prefix.append(Component.literal(message).withStyle(bodyColor));
    }
}
