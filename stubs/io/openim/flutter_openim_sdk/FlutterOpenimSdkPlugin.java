// Stand-in for the OpenIM SDK's Flutter plug-in, which needs its own IM server: it does nothing.
package io.openim.flutter_openim_sdk;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/**
 * This stub registers no channels, unlike the OpenIM plug-in.
 */
public class FlutterOpenimSdkPlugin implements FlutterPlugin {
    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
    }
}
