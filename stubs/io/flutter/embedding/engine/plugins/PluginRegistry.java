// Stand-in for the Flutter engine's plug-in registry: it attaches each plug-in added to the
// engine and detaches them all when the engine goes.
package io.flutter.embedding.engine.plugins;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.ArrayList;
import java.util.List;

public class PluginRegistry {
    private final List<FlutterPlugin> plugins = new ArrayList<>();
    private final FlutterPlugin.FlutterPluginBinding binding;

    public PluginRegistry(FlutterEngine flutterEngine) {
        binding = new FlutterPlugin.FlutterPluginBinding(flutterEngine);
    }

    /**
     * This stub adds duplicates too, unlike Flutter, which skips a plug-in whose class is already
     * registered.
     */
    public void add(FlutterPlugin plugin) {
        plugins.add(plugin);
        plugin.onAttachedToEngine(binding);
    }

    public void removeAll() {
        for (FlutterPlugin plugin : plugins) {
            plugin.onDetachedFromEngine(binding);
        }
        plugins.clear();
    }
}
