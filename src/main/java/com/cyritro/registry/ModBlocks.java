/*
 * Registers two blocks that cannot be broken by mining and have no loot table. The legacy stone
 * block also gives off light that depends on its LIT state.
 */
package com.cyritro.registry;

import com.cyritro.block.LegacyStoneBlock;
import com.cyritro.block.TeleportBlock;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("cyritro");

    public static final DeferredBlock<LegacyStoneBlock> LEGACY_STONE_BLOCK = BLOCKS.register(
            "legacy_stone_block",
            () -> new LegacyStoneBlock(BlockBehaviour.Properties.of()
                    .explosionResistance(3_600_000.0F)
                    .destroyTime(-1.0F)
                    .noLootTable()
                    .sound(SoundType.STONE)
                    .lightLevel(state -> state.getValue(LegacyStoneBlock.LIT) ? 15 : 0))
    );

    public static final DeferredBlock<TeleportBlock> TELEPORT_BLOCK = BLOCKS.register(
            "teleport_block",
            () -> new TeleportBlock(BlockBehaviour.Properties.of()
                    .explosionResistance(3_600_000.0F)
                    .destroyTime(-1.0F)
                    .noLootTable()
                    .sound(SoundType.STONE))
    );

    /**
     * Both blocks exist only after this deferred register is attached to the mod event bus.
     */
    public static void register(IEventBus modBus) {
        BLOCKS.register(modBus);
    }
}
