// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

public class DamageSource {
    private final @Nullable Entity directEntity;
    private final @Nullable Entity causingEntity;

    /**
     * Takes no damage type, which Minecraft's constructor requires first.
     */
    public DamageSource(@Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public @Nullable Entity getDirectEntity() { return directEntity; }
    public @Nullable Entity getEntity() { return causingEntity; }
}
