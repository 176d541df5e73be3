// Stand-in for Minecraft's BooleanProperty.
package net.minecraft.world.level.block.state.properties;

public class BooleanProperty {
    /**
     * Drops the name, whereas Minecraft keeps it.
     */
    public static BooleanProperty create(String name) { return new BooleanProperty(); }
}
