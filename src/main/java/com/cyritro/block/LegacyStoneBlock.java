/*
 * Pairs a LIT block-state flag with a LegacyStoneBlockEntity that holds the stone's text. On
 * placement, the server stores the placing player's UUID in that entity. On each server-side use,
 * the block flips LIT, then reads the entity's message, username and date to send chat lines.
 * Client-side uses return at once, so state changes and chat come only from the server.
 */
package com.cyritro.block;

import com.cyritro.block.entity.LegacyStoneBlockEntity;
import com.cyritro.chat.InlineTextFormatter;
import com.cyritro.chat.ModChat;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import org.jetbrains.annotations.Nullable;

/**
 * Shows the message stored in its block entity when used, and toggles its light each time. The
 * message, its writer's name and its date are set through the block's NBT.
 */
public class LegacyStoneBlock extends Block implements EntityBlock {
    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    /**
     * Module label put in front of each chat line from this block, as in "[LEGACY] · ...".
     */
    private static final String CHAT_MODULE = "LEGACY";

    public LegacyStoneBlock(Properties properties) {
        super(properties);
        // A new stone starts dark.
        this.registerDefaultState(this.defaultBlockState().setValue(LIT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Declaring LIT here is what lets the constructor and useWithoutItem set it, because
        // setValue fails on a state without the property.
        builder.add(LIT);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new LegacyStoneBlockEntity(pos, state);
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        // Records only a player placer, and only on the server, whose block entity is the one
        // saved. Any other placer, or a different block entity, leaves mcUUID unset.
        if (!level.isClientSide && placer instanceof Player player
                && level.getBlockEntity(pos) instanceof LegacyStoneBlockEntity stone) {
            stone.setMcUUID(player.getUUID().toString());
        }
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (level.isClientSide) {
            return InteractionResult.SUCCESS;
        }

        // LIT flips before the message is read. So the first use lights a new stone (light 15 in
        // the jobs test) and the second darkens it again (light 0).
        level.setBlockAndUpdate(pos, state.setValue(LIT, !state.getValue(LIT)));
        if (level.getBlockEntity(pos) instanceof LegacyStoneBlockEntity stone) {
            if (stone.getMessage().isEmpty()) {
                player.sendSystemMessage(ModChat.info(CHAT_MODULE, "This stone holds no message yet."));
            } else {
                // The header comes before the body. With mcUsername Alice, it reads "Written by
                // Alice on <date>:", followed by the message line.
                player.sendSystemMessage(ModChat.info(CHAT_MODULE,
                        "Written by " + stone.getMcUsername() + " on " + stone.getDateLastMsgWritten() + ":"));
                // The message keeps its '&' codes, so they are shown as styles rather than as text.
                player.sendSystemMessage(InlineTextFormatter.toComponent(stone.getMessage()));
            }
        }
        return InteractionResult.SUCCESS;
    }
}
