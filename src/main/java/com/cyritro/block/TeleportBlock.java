package com.cyritro.block;

import com.cyritro.chat.ModChat;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Sends the player who uses it to the level's shared spawn position.
 */
public class TeleportBlock extends Block {
    private static final String CHAT_MODULE = "TELEPORT";

    public TeleportBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (level.isClientSide) {
            return InteractionResult.SUCCESS;
        }

        // The spawn is a block position, so the player lands on the middle of that block.
        BlockPos spawn = level.getSharedSpawnPos();
        player.teleportTo(spawn.getX() + 0.5D, spawn.getY(), spawn.getZ() + 0.5D);
        player.sendSystemMessage(ModChat.success(CHAT_MODULE, "Teleported to spawn."));
        return InteractionResult.SUCCESS;
    }
}
