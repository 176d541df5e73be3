// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, Level level, GameProfile profile) {
        super(level, profile);
        this.server = server;
    }

    @Override
    public void sendSystemMessage(Component message) {
        // Prints the line with the player's name instead of sending it to the client.
        System.out.println("[" + getGameProfile().getName() + "] " + message.getString());
    }
}
