// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState {
    private final Block block;
    private final Map<BooleanProperty, Boolean> values;

    public BlockState(Block block, StateDefinition.Builder<Block, BlockState> definition) {
        this(block, definition.values);
    }

    private BlockState(Block block, Map<BooleanProperty, Boolean> values) {
        this.block = block;
        this.values = values;
    }

    /**
     * Null for an absent property, whereas Minecraft throws.
     */
    public Boolean getValue(BooleanProperty property) { return values.get(property); }

    /**
     * Adds an absent property and returns a new object on each call, whereas Minecraft throws and
     * returns shared states.
     */
    public BlockState setValue(BooleanProperty property, Boolean value) {
        Map<BooleanProperty, Boolean> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public int getLightEmission() {
        return block.properties.lightEmission.applyAsInt(this);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
        return block.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult);
    }
}
