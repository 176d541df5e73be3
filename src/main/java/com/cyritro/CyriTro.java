package com.cyritro;

import com.cyritro.registry.ModBlockEntities;
import com.cyritro.registry.ModBlocks;
import com.cyritro.registry.ModCreativeTabs;
import com.cyritro.registry.ModItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * The mod's entry point on both sides. The registers only fill once they are handed the mod event
 * bus, and nothing else hands it to them.
 */
@Mod("cyritro")
public class CyriTro {
    public CyriTro(IEventBus modBus) {
        ModBlocks.register(modBus);
        ModItems.register(modBus);
        ModBlockEntities.register(modBus);
        ModCreativeTabs.register(modBus);
    }
}
