// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    protected UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    /**
     * Always the type's description here, since this Entity has no custom names.
     */
    public Component getName() { return type.getDescription(); }
    public CompoundTag getPersistentData() { return persistentData; }
    public @Nullable LivingEntity getControllingPassenger() { return null; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public void teleportTo(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void sendSystemMessage(Component message) {
    }
}
