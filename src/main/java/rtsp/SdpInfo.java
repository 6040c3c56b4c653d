package rtsp;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A session description (RFC 4566) or one media section: lines by type letter, attributes by name.
 */
public final class SdpInfo {
    public final LinkedHashMap<String, String> lines = new LinkedHashMap<>();
    public final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
    public final ArrayList<SdpInfo> media = new ArrayList<>();
}
