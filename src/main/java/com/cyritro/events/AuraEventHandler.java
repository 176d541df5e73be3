/*
 * Server-side listeners turn logins and kills into aura changes and chat messages. A login makes
 * sure the player's aura is initialized. A mob death rewards the player who caused it. A player
 * death moves aura from the victim to the killer. Both death paths ask KillerResolver for a
 * responsible ServerPlayer and stop silently when it returns null. The balances are held by
 * PlayerAuraManager, and every message carries the AURA module tag.
 */
package com.cyritro.events;

import com.cyritro.aura.PlayerAuraManager;
import com.cyritro.chat.ModChat;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "cyritro")
public final class AuraEventHandler {
    private static final String CHAT_MODULE = "AURA";

    private AuraEventHandler() {
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The side check keeps aura reads and writes on the logical server.
        if (event.getEntity().level().isClientSide) {
            return;
        }

        // This runs on every login, not only the first one.
        PlayerAuraManager.ensureInitialized(event.getEntity());
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity().level().isClientSide) {
            return;
        }

        // A living entity that is neither a ServerPlayer nor a Mob passes both checks and earns no
        // aura.
        if (event.getEntity() instanceof ServerPlayer deadPlayer) {
            handlePlayerKill(deadPlayer, event);
            return;
        }

        if (event.getEntity() instanceof Mob mob) {
            handleMobKill(mob, event);
        }
    }

    private static void handleMobKill(Mob mob, LivingDeathEvent event) {
        ServerPlayer killer = KillerResolver.resolve(event);
        if (killer == null) {
            return;
        }

        long reward = PlayerAuraManager.calculateMobAura(mob);
        // addAura returns the new balance, so the message shows the total right after the reward
        // is added.
        long updatedAura = PlayerAuraManager.addAura(killer, reward);

        killer.sendSystemMessage(ModChat.success(
            CHAT_MODULE,
            ":coin: +" + reward + " for " + mob.getType().getDescription().getString() + " - Total: " + updatedAura
        ));
    }

    private static void handlePlayerKill(ServerPlayer deadPlayer, LivingDeathEvent event) {
        ServerPlayer killer = KillerResolver.resolve(event);
        if (killer == null) {
            return;
        }

        // A player credited with their own death, for example from their own projectile, takes
        // nothing from themselves.
        if (killer.getUUID().equals(deadPlayer.getUUID())) {
            return;
        }

        long transferred = PlayerAuraManager.transferOnPlayerKill(deadPlayer, killer);
        // A result of zero or less means nothing moved, so no message is sent to anyone.
        if (transferred <= 0) {
            return;
        }

        // Both totals are read after the transfer, so they show the balances after the claim.
        long killerTotal = PlayerAuraManager.getAura(killer);
        long deadTotal = PlayerAuraManager.getAura(deadPlayer);

        killer.sendSystemMessage(ModChat.success(
            CHAT_MODULE,
            ":crossed_swords: Claimed " + transferred + " from " + deadPlayer.getName().getString() + " - Total: " + killerTotal
        ));

        deadPlayer.sendSystemMessage(ModChat.warn(
            CHAT_MODULE,
            ":skull: " + killer.getName().getString() + " took " + transferred + " of your aura - Remaining: " + deadTotal
        ));

        // The false flag sends a normal chat line rather than an action-bar overlay. It reaches
        // every online player, including the two who were already told.
        deadPlayer.server.getPlayerList().broadcastSystemMessage(
            ModChat.warn(
                CHAT_MODULE,
                ":crossed_swords: " + killer.getName().getString() + " claimed " + transferred + " aura from " + deadPlayer.getName().getString() + "."
            ),
            false
        );
    }
}
