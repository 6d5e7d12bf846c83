// Stand-in for Minecraft's RegistryByteBuf: bytes written, then read back in order.
package net.minecraft;

import java.io.ByteArrayOutputStream;

public class class_9129 {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private byte[] readable;
    private int readIndex;

    public void writeByte(int value) {
        written.write(value);
    }

    public byte readByte() {
        // Later writes stay unreadable, unlike Netty.
        if (readable == null) {
            readable = written.toByteArray();
        }
        return readable[readIndex++];
    }
}
