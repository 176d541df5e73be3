// Stand-in for Minecraft's BlockBehaviour; of its properties only the light level is used here.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        ToIntFunction<BlockState> lightEmission = state -> 0;

        public static Properties of() { return new Properties(); }

        public Properties explosionResistance(float value) { return this; }
        public Properties destroyTime(float value) { return this; }
        public Properties noLootTable() { return this; }
        public Properties sound(SoundType value) { return this; }
        public Properties lightLevel(ToIntFunction<BlockState> value) { lightEmission = value; return this; }
    }
}
