/*
 * Finds the player, if any, to credit with a death. resolve checks the damage source's attributed
 * entity, then its direct entity, then the victim's kill credit, and returns the first
 * ServerPlayer it finds or null. For each entity, resolveFromEntity tries four cases in order: the
 * entity itself, a Projectile's owner, a public getOwner() result found by reflection, and the
 * controlling passenger.
 */
package com.cyritro.events;

import java.lang.reflect.Method;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

public final class KillerResolver {
    private KillerResolver() {
    }

    public static ServerPlayer resolve(LivingDeathEvent event) {
        DamageSource source = event.getSource();

        // The attributed entity comes first, so the shooter is found even when the direct entity
        // is an arrow.
        ServerPlayer killerFromEntity = resolveFromEntity(source.getEntity());
        if (killerFromEntity != null) {
            return killerFromEntity;
        }

        ServerPlayer killerFromDirectEntity = resolveFromEntity(source.getDirectEntity());
        if (killerFromDirectEntity != null) {
            return killerFromDirectEntity;
        }

        // This fallback covers sources that carry no player, using the victim's own record of who
        // last damaged it.
        LivingEntity killCredit = event.getEntity().getKillCredit();
        if (killCredit instanceof ServerPlayer playerCredit) {
            return playerCredit;
        }

        return null;
    }

    private static ServerPlayer resolveFromEntity(Entity sourceEntity) {
        if (sourceEntity == null) {
            return null;
        }

        if (sourceEntity instanceof ServerPlayer killerPlayer) {
            return killerPlayer;
        }

        if (sourceEntity instanceof Projectile projectile && projectile.getOwner() instanceof ServerPlayer projectileOwner) {
            return projectileOwner;
        }

        ServerPlayer reflectedOwner = resolveOwnerByReflection(sourceEntity);
        if (reflectedOwner != null) {
            return reflectedOwner;
        }

        // A rider steering a mount gets the credit when the mount does the damage.
        if (sourceEntity.getControllingPassenger() instanceof ServerPlayer controllingPassenger) {
            return controllingPassenger;
        }

        return null;
    }

    // Covers entities that expose a public getOwner() without sharing a common owner type.
    private static ServerPlayer resolveOwnerByReflection(Entity sourceEntity) {
        try {
            // getMethod finds only public methods, including inherited ones. When there is none,
            // NoSuchMethodException lands in the catch below and the result is null.
            Method ownerMethod = sourceEntity.getClass().getMethod("getOwner");
            Object owner = ownerMethod.invoke(sourceEntity);
            if (owner instanceof ServerPlayer playerOwner) {
                return playerOwner;
            }
        } catch (ReflectiveOperationException ignored) {
        }

        return null;
    }
}
