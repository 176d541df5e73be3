/*
 * Checks PlayerAuraManager on a directly built ServerPlayer. Aura is stored as a long under
 * PlayerPersisted, then cyritro, in persistent data. Negative results are floored at zero, and a
 * mob reward is at least one.
 */
package com.cyritro.aura;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.authlib.GameProfile;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class PlayerAuraManagerTest {
    private final ServerPlayer player = new ServerPlayer(new MinecraftServer(), new Level(), new GameProfile(UUID.randomUUID(), "P"));

    @Test
    void auraIsKeptUnderPlayerPersistedCyritroAndResetOnlyWhenNotALong() {
        PlayerAuraManager.setAura(player, 5L);
        CompoundTag auraData = player.getPersistentData().getCompound("PlayerPersisted").getCompound("cyritro");
        assertEquals(5L, auraData.getLong("aura"));
        PlayerAuraManager.ensureInitialized(player);
        assertEquals(5L, PlayerAuraManager.getAura(player));
        // auraData is the nested tag the manager reads, so turning the value into a string makes
        // getAura fall back to 0.
        auraData.putString("aura", "5");
        assertEquals(0L, PlayerAuraManager.getAura(player));
    }

    @Test
    void negativeAmountsAreStoredAsZero() {
        // Adding -3 to a total of 0 stores and returns 0.
        assertEquals(0L, PlayerAuraManager.addAura(player, -3L));
        assertEquals(0L, PlayerAuraManager.getAura(player));
    }

    @Test
    void mobRewardIsNeverBelowOne() {
        assertEquals(1, PlayerAuraManager.calculateMobAura(new Mob(new EntityType<Mob>("Bat"), new Level())));
    }
}
