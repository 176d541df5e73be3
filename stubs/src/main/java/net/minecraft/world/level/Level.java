// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import org.jetbrains.annotations.Nullable;

public class Level {
    public boolean isClientSide;
    private final Map<BlockPos, BlockState> blockStates = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    /**
     * A fixed position here, whereas Minecraft reads the spawn from level data.
     */
    public BlockPos getSharedSpawnPos() { return new BlockPos(0, 64, 0); }
    /**
     * Null for an unset position, whereas Minecraft gives air.
     */
    public @Nullable BlockState getBlockState(BlockPos pos) { return blockStates.get(pos); }
    public @Nullable BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public void setBlockEntity(BlockEntity blockEntity) { blockEntities.put(blockEntity.getBlockPos(), blockEntity); }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        blockStates.put(pos, state);
        return true;
    }
}
