package com.bralevio.sonyinput.util.net;

/**
 * Shared network values.
 */
public class NetworkConstants {
    /**
     * Text of the Network the camera connection was made over, empty until one is known.
     */
    public static String connectNetworkStr = "";
}
