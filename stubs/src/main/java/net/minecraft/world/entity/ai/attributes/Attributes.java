// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = new Holder<>() { };
    public static final Holder<Attribute> ARMOR = new Holder<>() { };
    public static final Holder<Attribute> ATTACK_DAMAGE = new Holder<>() { };
    public static final Holder<Attribute> ARMOR_TOUGHNESS = new Holder<>() { };
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = new Holder<>() { };

    private Attributes() {
    }
}
