/*
 * Describes a compressed output by its path, byte size, width, height and duration in
 * milliseconds.
 */
package compressor;

import java.util.HashMap;
import java.util.Map;

public class CompressionResult {
    public final String path;
    public final long size;
    public final int width;
    public final int height;
    public final long durationMs;

    public CompressionResult(String path, long size, int width, int height, long durationMs) {
        this.path = path;
        this.size = size;
        this.width = width;
        this.height = height;
        this.durationMs = durationMs;
    }

    public Map<String, Object> toMap() {
        // A new map is built on each call, so a caller may change it without affecting this
        // object.
        Map<String, Object> map = new HashMap<>();
        map.put("path", path);
        map.put("size", size);
        map.put("width", width);
        map.put("height", height);
        map.put("durationMs", durationMs);
        return map;
    }
}
