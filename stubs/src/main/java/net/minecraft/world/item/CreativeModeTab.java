// Stand-in for Minecraft's CreativeModeTab; icons are not rendered here.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private final Component displayName;

    private CreativeModeTab(Component displayName) {
        this.displayName = displayName;
    }

    public static Builder builder() { return new Builder(); }

    public Component getDisplayName() { return displayName; }

    public static class Builder {
        private Component title = Component.empty();

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        /**
         * Discards the supplier without calling it, whereas Minecraft stores it.
         */
        public Builder icon(Supplier<ItemStack> icon) { return this; }

        public CreativeModeTab build() { return new CreativeModeTab(title); }
    }
}
