// Stand-in for the Flutter engine's Dart executor: it keeps each channel's handler under the
// channel's name, where the Dart side finds it.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, Object> handlers = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, Object handler) {
        handlers.put(channel, handler);
    }

    /**
     * Flutter's DartExecutor has no such getter exposing registered handlers.
     */
    @Override
    public Object getMessageHandler(String channel) {
        return handlers.get(channel);
    }
}
