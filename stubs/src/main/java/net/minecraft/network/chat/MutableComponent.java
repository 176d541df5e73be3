// Stand-in for Minecraft's MutableComponent; styles are for rendering and are not kept here.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent withStyle(ChatFormatting... formats) { return this; }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder plain = new StringBuilder(text);
        siblings.forEach(sibling -> plain.append(sibling.getString()));
        return plain.toString();
    }
}
