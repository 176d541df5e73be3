// Stand-in for NeoForge's DeferredRegister: binds each holder when its registry's RegisterEvent is posted on the mod bus.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    final String namespace;
    private final Map<DeferredHolder<T, ?>, Supplier<?>> entries = new LinkedHashMap<>();

    DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }
    public static Items createItems(String namespace) { return new Items(namespace); }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        // A repeated name gives a separate holder here, whereas NeoForge rejects the duplicate.
        return add(new DeferredHolder<>(namespace + ":" + name), supplier);
    }

    <H extends DeferredHolder<T, ?>> H add(H holder, Supplier<?> supplier) {
        // An entry added after the event has fired is never bound here, whereas NeoForge throws
        // for it.
        entries.put(holder, supplier);
        return holder;
    }

    public void register(IEventBus modBus) {
        // Each call adds another listener here, whereas NeoForge allows one bus per register.
        modBus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistryKey() == registryKey) {
                entries.forEach((holder, supplier) -> holder.bind(event.register(holder.name, supplier)));
            }
        });
    }

    public static class Blocks extends DeferredRegister<Block> {
        Blocks(String namespace) {
            super(Registries.BLOCK, namespace);
        }

        @Override
        public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> supplier) {
            return add(new DeferredBlock<>(namespace + ":" + name), supplier);
        }
    }

    public static class Items extends DeferredRegister<Item> {
        Items(String namespace) {
            super(Registries.ITEM, namespace);
        }

        @Override
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) {
            return add(new DeferredItem<>(namespace + ":" + name), supplier);
        }

        public DeferredItem<BlockItem> registerSimpleBlockItem(String name, Supplier<? extends Block> block, Item.Properties properties) {
            return register(name, () -> new BlockItem(block.get(), properties));
        }
    }
}
