/*
 * Opens a socket channel registered for reads, and formats byte arrays as bracketed,
 * comma-separated hex; the two share no state.
 */
package com.bralevio.sonyinput;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;

@Deprecated
public class SocketUtil {

    /**
     * Both resources close when the try block exits, so the registration does not outlast the
     * call; an IOException is only printed.
     */
    public void init(String host, int port) {
        try (Selector selector = Selector.open();
             SocketChannel channel = SocketChannel.open(new InetSocketAddress(host, port))) {
            // a channel must be non-blocking to be registered with a selector
            channel.configureBlocking(false);
            channel.register(selector, SelectionKey.OP_READ);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String toHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        char[] buffer = new char[2];
        for (int i = 0; i < src.length; i++) {
            // Masking after the shift keeps the high nibble right for negative bytes, e.g. -1
            // gives F.
            buffer[0] = Character.toUpperCase(Character.forDigit((src[i] >>> 4) & 0x0F, 16));
            buffer[1] = Character.toUpperCase(Character.forDigit(src[i] & 0x0F, 16));
            stringBuilder.append(buffer);
            stringBuilder.append(",");
        }
        // Drops the trailing comma; an empty array skips this and yields "[]", while {0x0A, 0xFF}
        // yields "[0A,FF]".
        if (stringBuilder.length() > 1)
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
