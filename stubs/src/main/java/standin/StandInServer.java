package standin;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

/**
 * Stand-in game server, not the real host: just enough of one to start plug-ins and type their
 * commands. Run in a server folder, it enables each jar in plugins/, then reads commands from
 * standard input: a line starting with '/' is typed by the one player, "Player", any other line by
 * the console. After each player command it prints the player's effects and balance. Settings:
 * -Dop=false starts the player without op (default op); -Dbalance=N is every account's starting
 * balance (default 0).
 */
public class StandInServer implements Server {

	private final ServicesManager services = new ServicesManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final MemoryEconomy economy;
	private final Player player;
	private final CommandSender console = message -> System.out.println(message);

	public StandInServer(boolean op, double balance) {
		player = new Player("Player", op);
		economy = new MemoryEconomy(balance);
		services.register(Economy.class, economy);
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		StandInServer server = new StandInServer(Boolean.parseBoolean(System.getProperty("op", "true")),
				Double.parseDouble(System.getProperty("balance", "0")));
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) {
				server.enable(new URLClassLoader(new URL[] { jar.toURI().toURL() }));
			}
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.type(line);
		}
		server.disable();
	}

	/**
	 * Reads plugin.yml through the loader, creates the main class and enables it; returns the lines
	 * printed meanwhile.
	 */
	public List<String> enable(ClassLoader loader) throws IOException, ReflectiveOperationException {
		PluginDescriptionFile description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		for (String name : description.getCommands().keySet()) {
			commands.put(name.toLowerCase(Locale.ROOT), new PluginCommand(name));
		}
		JavaPlugin plugin = JavaPlugin.load(this, description, loader);
		plugins.add(plugin);
		return printed(plugin::onEnable);
	}

	/** Runs a typed line as a command and returns the lines printed for it. */
	public List<String> type(String line) {
		boolean byPlayer = line.startsWith("/");
		String[] words = line.substring(byPlayer ? 1 : 0).trim().split("\\s+");
		return printed(() -> {
			PluginCommand command = getPluginCommand(words[0]);
			if (command == null) {
				System.out.println("Unknown command.");
			} else {
				command.execute(byPlayer ? player : console, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
			if (byPlayer) {
				for (PotionEffect effect : player.getActivePotionEffects()) {
					System.out.println("effect " + effect.getType() + " " + effect.getAmplifier() + " " + effect.getDuration());
				}
				System.out.println("balance " + economy.getBalance(player));
			}
		});
	}

	public List<String> disable() {
		return printed(() -> plugins.forEach(JavaPlugin::onDisable));
	}

	@Override
	public ServicesManager getServicesManager() {
		return services;
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase(Locale.ROOT));
	}

	/** Prints what the action prints on standard output, and returns it as lines. */
	private static List<String> printed(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		String text = buffer.toString(StandardCharsets.UTF_8);
		out.print(text);
		return text.lines().collect(Collectors.toList());
	}
}
