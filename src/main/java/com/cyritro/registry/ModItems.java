/*
 * Registers a plain BlockItem for each of the two mod blocks, reusing each block's name so item
 * and block ids match.
 */
package com.cyritro.registry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("cyritro");

    /**
     * The DeferredBlock holder is passed rather than the block itself, so the block does not need
     * to exist yet when this field is initialized.
     */
    public static final DeferredItem<BlockItem> LEGACY_STONE_BLOCK_ITEM = ITEMS.registerSimpleBlockItem(
            "legacy_stone_block",
            ModBlocks.LEGACY_STONE_BLOCK,
            new Item.Properties()
    );

    public static final DeferredItem<BlockItem> TELEPORT_BLOCK_ITEM = ITEMS.registerSimpleBlockItem(
            "teleport_block",
            ModBlocks.TELEPORT_BLOCK,
            new Item.Properties()
    );

    /**
     * The items are created only after this register is attached to the mod event bus.
     */
    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
    }
}
