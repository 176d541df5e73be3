/*
 * Declares the block entity type for the legacy stone block under the cyritro namespace. The
 * type's supplier reads ModBlocks.LEGACY_STONE_BLOCK, so it is built only after blocks are
 * registered. register must receive the mod event bus or the type never exists.
 */
package com.cyritro.registry;

import com.cyritro.block.entity.LegacyStoneBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "cyritro");

    public static final Supplier<BlockEntityType<LegacyStoneBlockEntity>> LEGACY_STONE_BLOCK_ENTITY =
            BLOCK_ENTITY_TYPES.register("legacy_stone_block_entity",
                    () -> BlockEntityType.Builder.of(
                            LegacyStoneBlockEntity::new,
                            ModBlocks.LEGACY_STONE_BLOCK.get()
                    ).build(null));

    public static void register(IEventBus modBus) {
        BLOCK_ENTITY_TYPES.register(modBus);
    }
}
