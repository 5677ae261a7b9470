package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Bukkit API: the plugins' event handlers and permissions.
 */
public class PluginManager {
	private static class Handler {
		JavaPlugin plugin;
		Listener listener;
		Method method;
		EventHandler annotation;
	}

	private final List<Handler> handlers = new ArrayList<Handler>();
	private final Map<String, Permission> permissions = new HashMap<String, Permission>();

	/**
	 * Registers every @EventHandler method of the listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public methods are looked at, and a disabled plugin is accepted; Bukkit also
		// registers non-public handler methods and throws IllegalPluginAccessException for a
		// plugin that is not enabled.
		for (Method method : listener.getClass().getMethods()) {
			Handler handler = new Handler();
			handler.annotation = method.getAnnotation(EventHandler.class);
			if (handler.annotation != null && method.getParameterCount() == 1) {
				handler.plugin = plugin;
				handler.listener = listener;
				handler.method = method;
				handlers.add(handler);
			}
		}
		handlers.sort(Comparator.comparing(handler -> handler.annotation.priority()));
	}

	/**
	 * Runs the handlers that take this event, in priority order.
	 */
	public void callEvent(Event event) {
		for (Handler handler : new ArrayList<Handler>(handlers)) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not pass "
							+ event.getClass().getSimpleName() + " to " + handler.method, e);
				}
			}
		}
	}

	public void addPermission(Permission permission) {
		if (permissions.putIfAbsent(permission.getName(), permission) != null) {
			throw new IllegalArgumentException("The permission " + permission.getName() + " is already defined!");
		}
	}

	public Permission getPermission(String name) {
		return permissions.get(name);
	}

	/**
	 * Runs onDisable and stops the plugin's commands and handlers.
	 */
	public void disablePlugin(JavaPlugin plugin) {
		if (plugin.isEnabled()) {
			plugin.setEnabled(false);
			handlers.removeIf(handler -> handler.plugin == plugin);
			plugin.onDisable();
		}
	}
}
