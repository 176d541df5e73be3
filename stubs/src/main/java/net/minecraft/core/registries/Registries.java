// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class Registries {
    /**
     * These keys carry no registry name, unlike Minecraft's, so only object identity tells them
     * apart.
     */
    public static final ResourceKey<Registry<Block>> BLOCK = new ResourceKey<>();
    public static final ResourceKey<Registry<Item>> ITEM = new ResourceKey<>();
    public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPE = new ResourceKey<>();
    public static final ResourceKey<Registry<CreativeModeTab>> CREATIVE_MODE_TAB = new ResourceKey<>();

    private Registries() {
    }
}
