// Stand-in for Minecraft's StateDefinition: each property starts at true, as in the game.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class StateDefinition {
    public static class Builder<O, S> {
        final Map<BooleanProperty, Boolean> values = new HashMap<>();

        public Builder<O, S> add(BooleanProperty... properties) {
            for (BooleanProperty property : properties) {
                values.put(property, true);
            }
            return this;
        }
    }
}
