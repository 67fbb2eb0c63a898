// Stand-in for the hotspot helper (a device): nothing to close; the address is this machine's loopback.
package stark.common.basic.utils;

import java.net.InetAddress;

public class WiFiUtil {

    public static void closeHotSpot() {
    }

    public static String getHotspotAddress() {
        return InetAddress.getLoopbackAddress().getHostAddress();
    }
}
