// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import net.minecraft.network.chat.Component;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();

    public PlayerList getPlayerList() { return playerList; }

    public void sendSystemMessage(Component message) {
        // Prints to standard output here, whereas Minecraft writes the message to its log.
        System.out.println("[console] " + message.getString());
    }
}
