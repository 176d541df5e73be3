// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;

public class EntityType<T extends Entity> {
    private final String name;

    public EntityType(String name) {
        this.name = name;
    }

    /**
     * Gives the plain name as literal text, whereas Minecraft gives a translatable description.
     */
    public Component getDescription() { return Component.literal(name); }
}
