/*
 * Holds a session description as ordered maps of lines and attributes, plus a list of nested
 * descriptions under media.
 */
package rtsp;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SdpInfo {
    public final LinkedHashMap<String, String> lines = new LinkedHashMap<>();
    public final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
    public final ArrayList<SdpInfo> media = new ArrayList<>();
}
