/*
 * Checks the order in which KillerResolver picks the player credited with a death. resolve builds
 * a victim with a fixed kill credit and a damage source, then passes a LivingDeathEvent to the
 * resolver. A projectile's owner and a mount's owner come before the mount's controlling
 * passenger. The kill credit counts when the source has no entity.
 */
package com.cyritro.events;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.mojang.authlib.GameProfile;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import org.junit.jupiter.api.Test;

class KillerResolverTest {
    private static final Level LEVEL = new Level();
    private static final ServerPlayer OWNER = new ServerPlayer(new MinecraftServer(), LEVEL, new GameProfile(UUID.randomUUID(), "O"));
    private static final ServerPlayer RIDER = new ServerPlayer(new MinecraftServer(), LEVEL, new GameProfile(UUID.randomUUID(), "R"));

    /** Ridden by RIDER, and exposes its owner only through a public getOwner(). */
    public static class Mount extends Entity {
        private final ServerPlayer owner;

        Mount(ServerPlayer owner) {
            super(new EntityType<Mount>("Mount"), LEVEL);
            this.owner = owner;
        }

        public ServerPlayer getOwner() { return owner; }

        @Override
        public LivingEntity getControllingPassenger() { return RIDER; }
    }

    private static ServerPlayer resolve(Entity causing, LivingEntity killCredit) {
        Mob victim = new Mob(new EntityType<Mob>("Victim"), LEVEL) {
            @Override
            public LivingEntity getKillCredit() { return killCredit; }
        };
        // The same entity is passed as both the direct and the causing entity, so these tests
        // cannot tell which of the two the resolver reads.
        return KillerResolver.resolve(new LivingDeathEvent(victim, new DamageSource(causing, causing)));
    }

    @Test
    void ownersOfProjectilesAndMountsWinOverRidersWhoWinOtherwise() {
        Projectile arrow = new Projectile(new EntityType<Projectile>("Arrow"), LEVEL) { };
        arrow.setOwner(OWNER);
        assertSame(OWNER, resolve(arrow, null));
        assertSame(OWNER, resolve(new Mount(OWNER), null));
        // A Mount with no owner falls through to its controlling passenger, RIDER.
        assertSame(RIDER, resolve(new Mount(null), null));
    }

    @Test
    void killCreditIsTheLastResortAndNoPlayerGivesNull() {
        assertSame(OWNER, resolve(null, OWNER));
        // A zombie has no owner or rider and the kill credit is null, so no player is credited.
        assertNull(resolve(new Mob(new EntityType<Mob>("Zombie"), LEVEL), null));
    }
}
