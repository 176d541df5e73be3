// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public class LivingEntity extends Entity {
    public final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public @Nullable AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.get(attribute);
    }

    public float getMaxHealth() { return (float) valueOf(Attributes.MAX_HEALTH); }
    public int getArmorValue() { return (int) valueOf(Attributes.ARMOR); }
    /**
     * Always null here, whereas Minecraft returns the player or mob that last hurt the entity.
     */
    public @Nullable LivingEntity getKillCredit() { return null; }

    private double valueOf(Holder<Attribute> attribute) {
        AttributeInstance instance = getAttribute(attribute);
        // A missing attribute reads as 0 here, whereas Minecraft throws.
        return instance == null ? 0.0D : instance.getValue();
    }
}
