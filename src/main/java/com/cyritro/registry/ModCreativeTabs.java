/*
 * Creates one creative tab titled CyriTro and fills it with the mod's two block items. The tab is
 * registered through a deferred register on the mod bus. The nested handler is subscribed
 * automatically and adds the items when the game builds tab contents.
 */
package com.cyritro.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "cyritro");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CYRITRO_TAB =
            CREATIVE_MODE_TABS.register("cyritro_tab",
                    () -> CreativeModeTab.builder()
                            .title(Component.literal("CyriTro"))
                            .icon(() -> ModItems.LEGACY_STONE_BLOCK_ITEM.get().getDefaultInstance())
                            .build());

    public static void register(IEventBus modBus) {
        CREATIVE_MODE_TABS.register(modBus);
    }

    @EventBusSubscriber(modid = "cyritro")
    public static class ModCreativeTabsHandler {
        @SubscribeEvent
        public static void buildContents(BuildCreativeModeTabContentsEvent event) {
            // The event fires once for every tab, and the identity check stops these items from
            // being added to other tabs.
            if (event.getTab() == CYRITRO_TAB.get()) {
                event.accept(ModItems.LEGACY_STONE_BLOCK_ITEM.get());
                event.accept(ModItems.TELEPORT_BLOCK_ITEM.get());
            }
        }
    }
}
