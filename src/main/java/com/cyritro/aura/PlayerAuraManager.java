/*
 * Reads, writes and moves each player's aura, and scores how much a killed mob is worth. Every
 * access goes through getOrCreateAuraData, which builds the nested compounds on demand, so callers
 * need no setup call first. getAura fills in a missing value as 0, and setAura clamps any negative
 * value to 0.
 */
package com.cyritro.aura;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;

/**
 * Aura is a non-negative long kept in the player's persistent NBT under PlayerPersisted, then
 * cyritro, then aura.
 */
public final class PlayerAuraManager {
    private static final String AURA_KEY = "aura";

    private PlayerAuraManager() {
    }

    /**
     * Writes 0 only when no long is stored, so an existing value is left alone. A value stored
     * under another tag type counts as missing and is overwritten.
     */
    public static void ensureInitialized(Player player) {
        CompoundTag auraData = getOrCreateAuraData(player);
        if (!auraData.contains(AURA_KEY, Tag.TAG_LONG)) {
            auraData.putLong(AURA_KEY, 0L);
        }
    }

    public static long getAura(Player player) {
        ensureInitialized(player);
        return getOrCreateAuraData(player).getLong(AURA_KEY);
    }

    /**
     * Negative input is clamped to 0, so setAura(p, -50) stores and returns 0. The stored value is
     * returned so callers can see the clamp.
     */
    public static long setAura(Player player, long amount) {
        long clampedAmount = Math.max(0L, amount);
        CompoundTag auraData = getOrCreateAuraData(player);
        auraData.putLong(AURA_KEY, clampedAmount);
        return clampedAmount;
    }

    public static long addAura(Player player, long amount) {
        return setAura(player, getAura(player) + amount);
    }

    /**
     * Moves 40% of the victim's aura, rounded down: 250 moves 100 and leaves 150. A victim with 0
     * to 2 aura gives 0 (2*40/100 = 0), and then neither amount changes.
     */
    public static long transferOnPlayerKill(Player deadPlayer, Player killer) {
        long deadAura = getAura(deadPlayer);
        long transferred = (deadAura * 40L) / 100L;
        if (transferred <= 0L) {
            return 0L;
        }

        setAura(deadPlayer, deadAura - transferred);
        addAura(killer, transferred);
        return transferred;
    }

    /**
     * Sums weighted stats and rounds the total. For example, 20 max health (2.5), 2 armour (1.5)
     * and 3 attack damage (1.0), with no toughness or knockback resistance, plus 2 for an Enemy,
     * gives 7.0 and so 7. The result is never below 1.
     */
    public static int calculateMobAura(Mob mob) {
        double reward = 0.0D;
        reward += mob.getMaxHealth() / 8.0D;
        reward += mob.getArmorValue() * 0.75D;
        reward += getAttributeValue(mob, Attributes.ATTACK_DAMAGE) / 3.0D;
        reward += getAttributeValue(mob, Attributes.ARMOR_TOUGHNESS) * 1.5D;
        reward += getAttributeValue(mob, Attributes.KNOCKBACK_RESISTANCE) * 4.0D;

        if (mob instanceof Enemy) {
            reward += 2.0D;
        }

        return Math.max(1, (int) Math.round(reward));
    }

    /**
     * An attribute the entity lacks counts as 0, so a mob without attack damage still gets a
     * score.
     */
    private static double getAttributeValue(LivingEntity entity, Holder<Attribute> attribute) {
        AttributeInstance instance = entity.getAttribute(attribute);
        return instance == null ? 0.0D : instance.getValue();
    }

    /**
     * Returns the live child compound, so puts on it change the player's persistent data directly.
     */
    private static CompoundTag getOrCreateAuraData(Player player) {
        CompoundTag persistentData = player.getPersistentData();
        CompoundTag playerPersistedData;
        if (persistentData.contains("PlayerPersisted", Tag.TAG_COMPOUND)) {
            playerPersistedData = persistentData.getCompound("PlayerPersisted");
        } else {
            playerPersistedData = new CompoundTag();
            persistentData.put("PlayerPersisted", playerPersistedData);
        }

        if (!playerPersistedData.contains("cyritro", Tag.TAG_COMPOUND)) {
            playerPersistedData.put("cyritro", new CompoundTag());
        }

        return playerPersistedData.getCompound("cyritro");
    }
}
