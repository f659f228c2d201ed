// Stand-in server (not a Minecraft server): loads the plug-in jars in ./plugins and runs them from a console
// that reads one line at a time from standard input, with lines that stand for the players' side of the
// game. Its clock moves only with "wait". See the README.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer implements Server, PluginManager, ServicesManager, BukkitScheduler {
    private static final int HAND = StandInInventory.OfPlayer.HAND;

    private final PrintStream out;
    private final File pluginsFolder;
    private final World world = new StandInWorld();
    private final ConsoleCommandSender console = new Console();
    private final List<PluginClassLoader> loaders = new ArrayList<>();
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final Map<String, Map<?, ?>> descriptions = new HashMap<>();
    private final List<JavaPlugin> enabled = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private final Map<String, StandInPlayer> players = new HashMap<>();
    private final Map<String, Set<String>> permissions = new HashMap<>();
    private long tick;
    private int lastTaskId;
    private boolean stopping;

    private StandInServer(File pluginsFolder, PrintStream out) {
        this.pluginsFolder = pluginsFolder;
        this.out = out;
    }

    public static void main(String[] args) throws IOException {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        System.setOut(out);
        StandInServer server = new StandInServer(new File("plugins"), out);
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!server.stopping && (line = in.readLine()) != null) {
            if (System.console() == null) {
                out.println("> " + line);
            }
            try {
                server.dispatchCommand(server.console, line);
            } catch (RuntimeException e) {
                out.println("[Server] Bad line: " + e);
            }
        }
        server.stop();
    }

    void print(String line) {
        out.println(line);
    }

    boolean hasPermission(String player, String node) {
        return permissions.getOrDefault(key(player), Collections.emptySet()).contains(key(node));
    }

    private static String key(String name) {
        return name.toLowerCase(Locale.ROOT);
    }

    private void report(String what, Throwable e) {
        print("[Server] Error in " + what + ": " + e.getClass().getName());
        print("  " + e.getMessage());
    }

    private void start() {
        Bukkit.setServer(this);
        File[] jars = pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars != null) {
            Arrays.sort(jars);
            for (File jar : jars) {
                load(jar);
            }
        }
        // A plug-in is enabled after the loaded plug-ins named in its depend and softdepend.
        List<JavaPlugin> pending = new ArrayList<>(plugins.values());
        // A plug-in whose depend names a plug-in that did not load is still enabled here, while
        // Bukkit refuses to load it; on a cycle, the first pending plug-in goes next.
        while (!pending.isEmpty()) {
            JavaPlugin next = pending.stream()
                    .filter(p -> pending.stream().noneMatch(q -> dependsOn(p, q.getName())))
                    .findFirst().orElse(pending.get(0));
            pending.remove(next);
            enable(next);
        }
        print("[Server] Done");
    }

    private void load(File jar) {
        try {
            Map<?, ?> description;
            try (JarFile file = new JarFile(jar);
                    Reader reader = new InputStreamReader(
                            file.getInputStream(file.getJarEntry("plugin.yml")), StandardCharsets.UTF_8)) {
                description = new Yaml().load(reader);
            }
            String name = String.valueOf(description.get("name"));
            PluginClassLoader loader = new PluginClassLoader(jar, name, new File(pluginsFolder, name), this, loaders);
            JavaPlugin plugin = Class.forName(String.valueOf(description.get("main")), true, loader)
                    .asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
            plugins.put(name, plugin);
            descriptions.put(name, description);
        } catch (Exception | LinkageError e) {
            report("loading " + jar.getName(), e);
        }
    }

    private boolean dependsOn(JavaPlugin plugin, String other) {
        Map<?, ?> description = descriptions.get(plugin.getName());
        for (String field : new String[] {"depend", "softdepend"}) {
            Object names = description.get(field);
            if (names instanceof List && ((List<?>) names).contains(other)) {
                return true;
            }
        }
        return false;
    }

    private void enable(JavaPlugin plugin) {
        Map<?, ?> description = descriptions.get(plugin.getName());
        print("[Server] Enabling " + plugin.getName() + " v" + description.get("version"));
        if (description.get("commands") instanceof Map) {
            for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
                // A later plug-in's command of the same name replaces an earlier one here, and
                // aliases, usage and permission in plugin.yml are ignored; Bukkit keeps the first
                // and reaches the second by its plug-in prefix.
                commands.put(key(name.toString()), new PluginCommand(name.toString(), plugin));
            }
        }
        enabled.add(plugin);
        try {
            plugin.onEnable();
        } catch (Throwable e) {
            report("enabling " + plugin.getName(), e);
        }
    }

    private void stop() {
        print("[Server] Stopping");
        for (int i = enabled.size() - 1; i >= 0; i--) {
            print("[Server] Disabling " + enabled.get(i).getName());
            try {
                enabled.get(i).onDisable();
            } catch (Throwable e) {
                report("disabling " + enabled.get(i).getName(), e);
            }
        }
        enabled.clear();
        handlers.clear();
        tasks.clear();
    }

    @Override
    public void shutdown() {
        stopping = true;
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        String label = words[0];
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        PluginCommand command = commands.get(key(label));
        if (command != null) {
            try {
                // The executor's false result is dropped here, where Bukkit would send the
                // command's usage to the sender; no permission from plugin.yml is checked either.
                command.execute(sender, label, args);
            } catch (Throwable e) {
                report("command " + label + " of " + command.getPlugin().getName(), e);
            }
            return true;
        }
        if (sender == console && consoleCommand(label, args)) {
            return true;
        }
        if (!label.isEmpty()) {
            sender.sendMessage("Unknown command: " + label);
        }
        return false;
    }

    /** The console's own commands: stop, the permissions plug-in's pex, and the players' side of the game. */
    private boolean consoleCommand(String label, String[] args) {
        switch (label) {
            case "stop":
                shutdown();
                return true;
            case "pex":
                if (args.length != 4 || !args[0].equals("user") || !args[2].equals("add")) {
                    print("Usage: pex user NAME add NODE");
                } else {
                    permissions.computeIfAbsent(key(args[1]), k -> new HashSet<>()).add(key(args[3]));
                    print("[pex] " + args[1] + " now has " + args[3]);
                }
                return true;
            case "join":
                StandInPlayer joining = players.computeIfAbsent(key(args[0]),
                        k -> new StandInPlayer(this, args[0], new Location(world, 0, 64, 0)));
                joining.online = true;
                print(joining.getName() + " joined the game");
                return true;
            case "quit":
                StandInPlayer quitting = player(args[0]);
                callEvent(new PlayerQuitEvent(quitting));
                quitting.open = null;
                quitting.online = false;
                print(quitting.getName() + " left the game");
                return true;
            case "die":
                StandInPlayer dying = player(args[0]);
                print(dying.getName() + " died");
                callEvent(new PlayerDeathEvent(dying, new ArrayList<>())); // the inventory is kept, so nothing drops
                return true;
            case "as":
                dispatchCommand(player(args[0]), String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
                return true;
            case "hold":
                player(args[0]).getInventory().setItem(HAND, new ItemStack(Material.valueOf(args[1].toUpperCase(Locale.ROOT))));
                return true;
            case "use":
                use(player(args[0]), Action.valueOf(args[1].toUpperCase(Locale.ROOT)));
                return true;
            case "click":
                click(player(args[0]), Integer.parseInt(args[1]));
                return true;
            case "drop":
                drop(player(args[0]));
                return true;
            case "tp":
                StandInPlayer moving = player(args[0]);
                moving.location = new Location(world, Double.parseDouble(args[1]), Double.parseDouble(args[2]),
                        Double.parseDouble(args[3]), Float.parseFloat(args[4]), Float.parseFloat(args[5]));
                print("[" + moving.getName() + " is at] " + moving.location);
                return true;
            case "wait":
                advance(Math.round(Double.parseDouble(args[0]) * 20));
                return true;
            case "look":
                StandInPlayer looked = player(args[0]);
                ItemStack helmet = looked.getInventory().getHelmet();
                print("[" + looked.getName() + "] helmet: " + (helmet == null ? "none" : helmet.getType())
                        + ", hand: " + looked.getItemInHand().getType()
                        + ", open: " + (looked.open == null ? "none" : looked.open.getTitle()));
                return true;
            default:
                return false;
        }
    }

    private StandInPlayer player(String name) {
        StandInPlayer player = players.get(key(name));
        if (player == null || !player.online) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    /** As in the game, a right click that no plug-in cancels puts a helmet in hand on an empty head. */
    private void use(StandInPlayer player, Action action) {
        PlayerInteractEvent event = new PlayerInteractEvent(player, action);
        callEvent(event);
        ItemStack hand = player.getItemInHand();
        if (!event.isCancelled() && (action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK)
                && hand.getType().name().endsWith("_HELMET") && player.getInventory().getHelmet() == null) {
            player.getInventory().setHelmet(hand);
            player.getInventory().setItem(HAND, null);
            print("[" + player.getName() + " wears] " + hand.getType());
        }
    }

    private void click(StandInPlayer player, int slot) {
        Inventory inventory = player.open != null ? player.open : player.getInventory();
        print("[" + player.getName() + " clicks] slot " + slot + " of " + inventory.getTitle());
        InventoryClickEvent event = new InventoryClickEvent(player, inventory, inventory.getItem(slot));
        callEvent(event);
        print("[" + player.getName() + " click] " + (event.isCancelled() ? "cancelled" : "allowed"));
    }

    private void drop(StandInPlayer player) {
        ItemStack hand = player.getItemInHand();
        if (hand.getType() == Material.AIR) {
            return;
        }
        // Fired before the hand is emptied and with no dropped item entity, where Bukkit fires it
        // after the item entity exists.
        PlayerDropItemEvent event = new PlayerDropItemEvent(player);
        callEvent(event);
        if (event.isCancelled()) {
            print("[" + player.getName() + " drop] cancelled");
            return;
        }
        player.getInventory().setItem(HAND, null);
        world.dropItem(player.location, hand);
    }

    private void advance(long ticks) {
        for (long i = 0; i < ticks && !stopping; i++) {
            tick++;
            List<Task> due = tasks.stream().filter(t -> t.due <= tick)
                    .sorted(Comparator.comparingLong(t -> t.due)).collect(Collectors.toList());
            tasks.removeAll(due);
            for (Task task : due) {
                try {
                    task.run.run();
                } catch (Throwable e) {
                    report("a task of " + task.plugin.getName(), e);
                }
            }
        }
    }

    private void callEvent(Event event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            // A handler whose parameter is a supertype, such as PlayerEvent or Event, gets every
            // matching event here, while Bukkit refuses to register one for a type without its own
            // handler list.
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (InvocationTargetException e) {
                    report(event.getClass().getSimpleName() + " of " + handler.plugin.getName(), e.getCause());
                } catch (IllegalAccessException e) {
                    report(event.getClass().getSimpleName() + " of " + handler.plugin.getName(), e);
                }
            }
        }
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found and handlers run in name order, whereas Bukkit also
        // registers the listener class's non-public declared methods and orders handlers by
        // priority.
        Method[] methods = listener.getClass().getMethods();
        Arrays.sort(methods, Comparator.comparing(Method::getName));
        for (Method method : methods) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new Handler(plugin, listener, method));
            }
        }
    }

    @Override
    public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        // Priority is ignored and a later provider replaces the earlier one, while Bukkit keeps
        // each and returns the one of highest priority.
        services.put(service, new RegisteredServiceProvider<>(provider));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return (RegisteredServiceProvider<T>) services.get(service);
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.add(new Task(++lastTaskId, plugin, tick + Math.max(delay, 0), task));
        return lastTaskId;
    }

    @Override
    public void cancelTask(int taskId) {
        tasks.removeIf(t -> t.id == taskId);
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public ServicesManager getServicesManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public World getWorld(String name) {
        // Matched case-sensitively against the one world's name; CraftBukkit ignores case.
        return world.getName().equals(name) ? world : null;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(key(name));
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is ignored and any size is taken; Bukkit refuses a size that is not a multiple
        // of 9.
        return new StandInInventory(size, title);
    }

    private static final class Handler {
        final Plugin plugin;
        final Listener listener;
        final Method method;

        Handler(Plugin plugin, Listener listener, Method method) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
        }
    }

    private static final class Task {
        final int id;
        final Plugin plugin;
        final long due;
        final Runnable run;

        Task(int id, Plugin plugin, long due, Runnable run) {
            this.id = id;
            this.plugin = plugin;
            this.due = due;
            this.run = run;
        }
    }

    private final class Console implements ConsoleCommandSender {
        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public void sendMessage(String message) {
            print(message);
        }

        @Override
        public boolean hasPermission(String node) {
            return true;
        }
    }

    private final class StandInWorld implements World {
        @Override
        public String getName() {
            return "world";
        }

        @Override
        public void dropItem(Location location, ItemStack item) {
            print("[world] " + item.getType() + " dropped at " + location);
        }
    }
}
