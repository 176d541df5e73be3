// Stand-in for NeoForge's RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent {
    private final ResourceKey<?> registryKey;
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public RegisterEvent(ResourceKey<?> registryKey) {
        this.registryKey = registryKey;
    }

    public ResourceKey<?> getRegistryKey() { return registryKey; }
    public Map<String, Object> getEntries() { return entries; }

    /**
     * Overwrites a duplicate name silently, whereas the game's registry rejects one.
     */
    public <T> T register(String name, Supplier<T> value) {
        T registered = value.get();
        entries.put(name, registered);
        return registered;
    }
}
