// Stand-in for the game server and NeoForge's loader: loads mods as FML does, fires their events, runs typed actions.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class StandInServer {
    private final Dist dist;
    private final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    private final IEventBus gameBus = BusBuilder.builder().classChecker(type -> {
        if (IModBusEvent.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException(type.getName() + " belongs on the mod bus");
        }
    }).build();
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();
    private final Map<ResourceKey<?>, Map<String, Object>> registries = new LinkedHashMap<>();
    private final MinecraftServer server = new MinecraftServer();
    private final Level level = new Level();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    private StandInServer(Dist dist) {
        this.dist = dist;
    }

    public static void main(String[] args) throws Exception {
        // The bus logs through log4j's API, which warns unless told to use its simple logger.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        StandInServer host = new StandInServer(args.length > 0 && args[0].equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        host.load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                host.act(line.trim());
            }
        }
    }

    private void load() throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            for (String name : classNames(toml)) {
                Class<?> type = Class.forName(name, false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && Arrays.asList(mod.dist()).contains(dist)) {
                    ModContainer container = mods.computeIfAbsent(mod.value(), ModContainer::new);
                    Constructor<?> constructor = type.getConstructors()[0];
                    constructor.newInstance(Arrays.stream(constructor.getParameterTypes())
                            .map(parameter -> parameter == IEventBus.class ? modBus : parameter == ModContainer.class ? container : dist)
                            .toArray());
                    System.out.println("constructed " + name);
                }
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                    boolean modEvents = Arrays.stream(type.getMethods()).filter(method -> method.isAnnotationPresent(SubscribeEvent.class))
                            .allMatch(method -> IModBusEvent.class.isAssignableFrom(method.getParameterTypes()[0]));
                    (modEvents ? modBus : gameBus).register(type);
                }
            }
        }
        // Fires RegisterEvent for these four registries only, whereas NeoForge fires it for every
        // registry.
        for (ResourceKey<?> key : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.CREATIVE_MODE_TAB)) {
            registries.put(key, modBus.post(new RegisterEvent(key)).getEntries());
        }
        gameBus.post(new RegisterCommandsEvent(dispatcher));
        System.out.println("started as " + dist);
    }

    private static List<String> classNames(URL toml) throws Exception {
        if (toml.getProtocol().equals("jar")) {
            FileSystems.newFileSystem(toml.toURI(), Map.of());
        }
        Path root = Path.of(toml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            return files.map(file -> root.relativize(file).toString()).filter(file -> file.endsWith(".class"))
                    .map(file -> file.substring(0, file.length() - 6).replace('/', '.')).collect(Collectors.toList());
        }
    }

    private void act(String line) {
        String[] words = line.split("\\s+", 6);
        try {
            if (line.startsWith("/")) {
                command(null, line.substring(1));
            } else if (words.length > 1 && words[1].startsWith("/")) {
                command(player(words[0]), line.substring(line.indexOf('/') + 1));
            } else {
                switch (words[0]) {
                    case "join" -> join(words[1]);
                    case "kill" -> kill(entity(words[1]), entity(words[2]));
                    case "place" -> place(player(words[1]), words[2], position(words, 3));
                    case "use" -> use(player(words[1]), position(words, 2));
                    case "data" -> data(position(words, 1), words[4], words.length > 5 ? words[5] : "");
                    case "tab" -> tab();
                    case "config" -> config();
                    default -> System.out.println("unknown action: " + line);
                }
            }
        } catch (RuntimeException e) {
            System.out.println("error: " + e.getMessage());
        }
    }

    private void command(ServerPlayer player, String command) {
        CommandSourceStack source = new CommandSourceStack(server, player);
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.literal(e.getMessage()));
        }
    }

    private void join(String name) {
        ServerPlayer player = new ServerPlayer(server, level,
                new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
        BlockPos spawn = level.getSharedSpawnPos();
        player.teleportTo(spawn.getX() + 0.5D, spawn.getY(), spawn.getZ() + 0.5D);
        server.getPlayerList().getPlayers().add(player);
        System.out.println(name + " joined the game");
        gameBus.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    private void kill(LivingEntity killer, LivingEntity victim) {
        // Only posts the event; no damage is dealt and nothing dies, whereas the game posts it
        // from the entity's own death.
        gameBus.post(new LivingDeathEvent(victim, new DamageSource(killer, killer)));
    }

    private ServerPlayer player(String name) {
        return Objects.requireNonNull(server.getPlayerList().getPlayerByName(name), "no player " + name);
    }

    private LivingEntity entity(String name) {
        return switch (name) {
            case "zombie" -> new Zombie(level);
            case "cow" -> {
                Mob cow = new Mob(new EntityType<Mob>("Cow"), level);
                cow.attributes.put(Attributes.MAX_HEALTH, new AttributeInstance(10.0D));
                yield cow;
            }
            default -> player(name);
        };
    }

    private static BlockPos position(String[] words, int from) {
        return new BlockPos(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    private Object registered(ResourceKey<?> registry, String name) {
        return registries.get(registry).entrySet().stream().filter(entry -> entry.getKey().endsWith(":" + name))
                .map(Map.Entry::getValue).findFirst().orElseThrow(() -> new IllegalArgumentException("no " + name));
    }

    private void place(ServerPlayer player, String name, BlockPos pos) {
        Block block = (Block) registered(Registries.BLOCK, name);
        BlockState state = block.defaultBlockState();
        level.setBlockAndUpdate(pos, state);
        // Creates the block entity by hand, whereas in the game setting the block creates it.
        if (block instanceof EntityBlock entityBlock) {
            level.setBlockEntity(entityBlock.newBlockEntity(pos, state));
        }
        block.setPlacedBy(level, pos, state, player, new ItemStack((Item) registered(Registries.ITEM, name)));
        System.out.println("placed " + name + " at " + pos);
    }

    private void use(ServerPlayer player, BlockPos pos) {
        // The player steps onto the block to use it.
        player.teleportTo(pos.getX() + 0.5D, pos.getY() + 1.0D, pos.getZ() + 0.5D);
        Objects.requireNonNull(level.getBlockState(pos), "no block there").useWithoutItem(level, player, new BlockHitResult(pos));
        System.out.println("light " + level.getBlockState(pos).getLightEmission() + ", "
                + player.getGameProfile().getName() + " at " + player.getX() + " " + player.getY() + " " + player.getZ());
    }

    private void data(BlockPos pos, String key, String text) {
        BlockEntity blockEntity = Objects.requireNonNull(level.getBlockEntity(pos), "no block entity there");
        // Passes null for the registry lookup, whereas the game passes the server's registry
        // access.
        CompoundTag tag = blockEntity.saveWithoutMetadata(null);
        tag.putString(key, text);
        blockEntity.loadWithComponents(tag, null);
        System.out.println(blockEntity.saveWithoutMetadata(null));
    }

    private void tab() {
        Map<String, Object> items = registries.get(Registries.ITEM);
        for (Object tab : registries.get(Registries.CREATIVE_MODE_TAB).values()) {
            List<String> names = new ArrayList<>();
            // Each tab's event starts empty, so only items added by listeners show, whereas the
            // game's event also carries the tab's own items.
            for (Item item : modBus.post(new BuildCreativeModeTabContentsEvent((CreativeModeTab) tab)).getParentEntries()) {
                items.forEach((name, registered) -> {
                    if (registered == item) {
                        names.add(name);
                    }
                });
            }
            System.out.println(((CreativeModeTab) tab).getDisplayName().getString() + ": " + String.join(", ", names));
        }
    }

    private void config() {
        // Opens every mod's screen at once with no parent, whereas the game opens one from the mod
        // list on the client only.
        mods.values().forEach(mod -> System.out.println(mod.getCustomExtension(IConfigScreenFactory.class)
                .map(factory -> "opened " + factory.createScreen(mod, null).getTitle().getString())
                .orElse(mod.getModId() + " has no config screen here")));
    }

    private static final class Zombie extends Mob implements Enemy {
        private Zombie(Level level) {
            super(new EntityType<Zombie>("Zombie"), level);
            attributes.put(Attributes.MAX_HEALTH, new AttributeInstance(20.0D));
            attributes.put(Attributes.ARMOR, new AttributeInstance(2.0D));
            attributes.put(Attributes.ATTACK_DAMAGE, new AttributeInstance(3.0D));
        }
    }
}
