package scanner;

import io.flutter.plugin.common.MethodChannel;

/**
 * The scanner plug-in, with the result of the analyze call it is answering.
 */
public class ScannerPlugin {
    public MethodChannel.Result analyzeResult;
}
