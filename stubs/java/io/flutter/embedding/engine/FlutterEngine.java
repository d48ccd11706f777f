// Stand-in for the Flutter engine (io.flutter.embedding.engine), not served by any registry: no engine runs here.
package io.flutter.embedding.engine;

public class FlutterEngine {
}
