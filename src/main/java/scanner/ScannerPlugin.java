/*
 * Keeps a Flutter MethodChannel result in a public field, null until something stores one there.
 */
package scanner;

import io.flutter.plugin.common.MethodChannel;

public class ScannerPlugin {
    public MethodChannel.Result analyzeResult;
}
