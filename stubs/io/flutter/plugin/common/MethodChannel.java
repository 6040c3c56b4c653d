package io.flutter.plugin.common;

/**
 * Stand-in for the Flutter engine's MethodChannel, which no registry here serves: the reply to a call
 * from the Dart side.
 */
public class MethodChannel {
    /**
     * Unlike Flutter's Result, this one has no notImplemented.
     */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);
    }
}
