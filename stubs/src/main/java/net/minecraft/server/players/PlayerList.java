// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import org.jetbrains.annotations.Nullable;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> getPlayers() { return players; }

    public @Nullable ServerPlayer getPlayerByName(String name) {
        return players.stream().filter(player -> player.getGameProfile().getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public void broadcastSystemMessage(Component message, boolean overlay) {
        // Ignores overlay and, unlike Minecraft, sends nothing to the server console.
        players.forEach(player -> player.sendSystemMessage(message));
    }
}
