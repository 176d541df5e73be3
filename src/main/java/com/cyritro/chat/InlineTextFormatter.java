/*
 * Turns text containing &-style formatting codes into either a styled chat Component or a §-coded
 * legacy string. Both outputs share parseSegments, which splits the raw text into runs; each run
 * carries an immutable StyleState that starts from a base style the caller supplies. Colour codes
 * 0-9 and a-f are recognized, along with l, o, n and r; any other & sequence stays literal.
 * resolveColor separately maps a colour name or a single code to a ChatFormatting.
 */
package com.cyritro.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import org.jetbrains.annotations.Nullable;

public final class InlineTextFormatter {
    private InlineTextFormatter() {
    }

    /**
     * Shorthand with no base colour and no base bold, italic or underline.
     */
    public static Component toComponent(@Nullable String raw) {
        return toComponent(raw, null, false, false, false);
    }

    public static Component toComponent(
            @Nullable String raw,
            @Nullable ChatFormatting baseColor,
            boolean baseBold,
            boolean baseItalic,
            boolean baseUnderline
    ) {
        // Null or empty input gives an empty component rather than an error.
        if (raw == null || raw.isEmpty()) {
            return Component.empty();
        }

        StyleState root = new StyleState(baseColor, baseBold, baseItalic, baseUnderline);
        List<TextSegment> segments = parseSegments(raw, root);
        MutableComponent result = Component.empty();

        // Each run becomes its own literal child of an empty parent, so one run's style never
        // carries into the next.
        for (TextSegment segment : segments) {
            if (segment.text().isEmpty()) {
                continue;
            }

            MutableComponent part = Component.literal(segment.text());
            StyleState style = segment.style();

            // Styles are applied one at a time; each withStyle adds to the part's existing style
            // rather than replacing it.
            if (style.color() != null) {
                part = part.withStyle(style.color());
            }
            if (style.bold()) {
                part = part.withStyle(ChatFormatting.BOLD);
            }
            if (style.italic()) {
                part = part.withStyle(ChatFormatting.ITALIC);
            }
            if (style.underline()) {
                part = part.withStyle(ChatFormatting.UNDERLINE);
            }

            result.append(part);
        }

        return result;
    }

    /**
     * Uses the same defaults as the one-argument toComponent.
     */
    public static String toLegacyString(@Nullable String raw) {
        return toLegacyString(raw, null, false, false, false);
    }

    public static String toLegacyString(
            @Nullable String raw,
            @Nullable ChatFormatting baseColor,
            boolean baseBold,
            boolean baseItalic,
            boolean baseUnderline
    ) {
        if (raw == null || raw.isEmpty()) {
            return "";
        }

        StyleState root = new StyleState(baseColor, baseBold, baseItalic, baseUnderline);
        List<TextSegment> segments = parseSegments(raw, root);
        StringBuilder out = new StringBuilder();
        // The base style is written first so that text before any code is already styled. previous
        // starts at root, so a first run in the base style adds no extra codes.
        appendLegacyStyle(out, root);
        StyleState previous = root;

        for (TextSegment segment : segments) {
            if (segment.text().isEmpty()) {
                continue;
            }

            // On a style change the output resets with §r and then rewrites every active flag,
            // because legacy codes cannot switch off a single flag. For example, 'Hi &cthere&l!'
            // with no base style gives 'Hi §r§cthere§r§c§l!'.
            if (!segment.style().equals(previous)) {
                out.append("§r");
                appendLegacyStyle(out, segment.style());
                previous = segment.style();
            }

            out.append(segment.text());
        }

        return out.toString();
    }

    /**
     * Accepts a § or & code, of which only the second character is read, or a colour name in any
     * case with hyphens or underscores. 'Dark-Blue' gives DARK_BLUE, while '&z', blank input or an
     * unknown name gives null.
     */
    public static @Nullable ChatFormatting resolveColor(@Nullable String colourValue) {
        if (colourValue == null || colourValue.isBlank()) {
            return null;
        }

        String normalized = normalizeName(colourValue);
        if (normalized.startsWith("§") && normalized.length() >= 2) {
            return colorByCode(normalized.charAt(1));
        }
        if (normalized.startsWith("&") && normalized.length() >= 2) {
            return colorByCode(normalized.charAt(1));
        }

        // Besides the vanilla names, common aliases map to the nearest vanilla colour, such as
        // orange to gold and pink to light purple.
        return switch (normalized) {
            case "black" -> ChatFormatting.BLACK;
            case "dark_blue" -> ChatFormatting.DARK_BLUE;
            case "dark_green" -> ChatFormatting.DARK_GREEN;
            case "dark_aqua" -> ChatFormatting.DARK_AQUA;
            case "dark_red" -> ChatFormatting.DARK_RED;
            case "dark_purple" -> ChatFormatting.DARK_PURPLE;
            case "gold" -> ChatFormatting.GOLD;
            case "gray" -> ChatFormatting.GRAY;
            case "dark_gray" -> ChatFormatting.DARK_GRAY;
            case "blue" -> ChatFormatting.BLUE;
            case "green" -> ChatFormatting.GREEN;
            case "aqua" -> ChatFormatting.AQUA;
            case "red" -> ChatFormatting.RED;
            case "light_purple" -> ChatFormatting.LIGHT_PURPLE;
            case "yellow" -> ChatFormatting.YELLOW;
            case "white" -> ChatFormatting.WHITE;
            case "dark_grey" -> ChatFormatting.DARK_GRAY;
            case "grey" -> ChatFormatting.GRAY;
            case "lime" -> ChatFormatting.GREEN;
            case "cyan" -> ChatFormatting.AQUA;
            case "purple", "pink", "magenta" -> ChatFormatting.LIGHT_PURPLE;
            case "orange" -> ChatFormatting.GOLD;
            default -> null;
        };
    }

    private static ChatFormatting colorByCode(char code) {
        // The code is lowercased first, so 'C' and 'c' both give red. Format codes such as l
        // return null here.
        return switch (Character.toLowerCase(code)) {
            case '0' -> ChatFormatting.BLACK;
            case '1' -> ChatFormatting.DARK_BLUE;
            case '2' -> ChatFormatting.DARK_GREEN;
            case '3' -> ChatFormatting.DARK_AQUA;
            case '4' -> ChatFormatting.DARK_RED;
            case '5' -> ChatFormatting.DARK_PURPLE;
            case '6' -> ChatFormatting.GOLD;
            case '7' -> ChatFormatting.GRAY;
            case '8' -> ChatFormatting.DARK_GRAY;
            case '9' -> ChatFormatting.BLUE;
            case 'a' -> ChatFormatting.GREEN;
            case 'b' -> ChatFormatting.AQUA;
            case 'c' -> ChatFormatting.RED;
            case 'd' -> ChatFormatting.LIGHT_PURPLE;
            case 'e' -> ChatFormatting.YELLOW;
            case 'f' -> ChatFormatting.WHITE;
            default -> null;
        };
    }

    /**
     * Text before a recognized code is closed as a run in the style in force at that point. Runs
     * are only added when non-empty, so codes that follow one another just update current.
     */
    private static List<TextSegment> parseSegments(String raw, StyleState root) {
        List<TextSegment> segments = new ArrayList<>();
        StyleState current = root;
        StringBuilder text = new StringBuilder();

        for (int i = 0; i < raw.length(); i++) {
            char ch = raw.charAt(i);
            // A trailing & has no code after it, and an unknown code returns null. Either way the
            // & is kept as plain text, and the next character is read normally.
            if (ch == '&' && i + 1 < raw.length()) {
                char code = raw.charAt(i + 1);
                StyleState next = applyAmpersandCode(code, current, root);
                if (next != null) {
                    if (text.length() > 0) {
                        segments.add(new TextSegment(text.toString(), current));
                        text.setLength(0);
                    }
                    current = next;
                    // Skips the code character so it is not copied into the text.
                    i++;
                    continue;
                }
            }

            text.append(ch);
        }

        if (text.length() > 0) {
            segments.add(new TextSegment(text.toString(), current));
        }

        return segments;
    }

    /**
     * &r returns to the caller's base style, not to a blank one. Colour codes keep any existing
     * bold, italic and underline, and l, o and n can only switch a flag on, so '&l&cX' comes out
     * red and bold.
     */
    private static @Nullable StyleState applyAmpersandCode(char code, StyleState current, StyleState root) {
        char c = Character.toLowerCase(code);
        if (c == 'r') {
            return root;
        }

        ChatFormatting color = colorByCode(c);
        if (color != null) {
            return current.withColor(color);
        }

        return switch (c) {
            case 'l' -> current.withBold(true);
            case 'o' -> current.withItalic(true);
            case 'n' -> current.withUnderline(true);
            default -> null;
        };
    }

    /**
     * Writes the colour first and the decorations after it, since in legacy text a colour code
     * clears any decorations written before it.
     */
    private static void appendLegacyStyle(StringBuilder out, StyleState style) {
        if (style.color() != null) {
            out.append('§').append(style.color().getChar());
        }
        if (style.bold()) {
            out.append("§l");
        }
        if (style.italic()) {
            out.append("§o");
        }
        if (style.underline()) {
            out.append("§n");
        }
    }

    /**
     * For example, ' Light-Purple ' becomes 'light_purple'.
     */
    private static String normalizeName(String value) {
        return value.trim().toLowerCase(Locale.ROOT).replace('-', '_');
    }

    private record TextSegment(String text, StyleState style) {
    }

    /**
     * Immutable style; as a record it has value equality, which toLegacyString relies on to detect
     * style changes.
     */
    private record StyleState(
            @Nullable ChatFormatting color,
            boolean bold,
            boolean italic,
            boolean underline
    ) {
        private StyleState withColor(@Nullable ChatFormatting value) {
            return new StyleState(value, this.bold, this.italic, this.underline);
        }

        private StyleState withBold(boolean value) {
            return new StyleState(this.color, value, this.italic, this.underline);
        }

        private StyleState withItalic(boolean value) {
            return new StyleState(this.color, this.bold, value, this.underline);
        }

        private StyleState withUnderline(boolean value) {
            return new StyleState(this.color, this.bold, this.italic, value);
        }
    }
}
