// Stand-in for the Flutter engine's messenger: channels register their handlers by name; with no
// Dart side and no codec, the handlers themselves are what the Dart side reaches.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, Object handler);

    /**
     * Flutter's BinaryMessenger has no such method.
     */
    Object getMessageHandler(String channel);
}
