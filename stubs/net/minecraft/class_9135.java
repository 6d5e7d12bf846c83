// Stand-in for Minecraft's PacketCodecs: VAR_INT, seven bits a byte, low bits first.
package net.minecraft;

public interface class_9135 {
    class_9139<class_9129, Integer> field_48550 = new class_9139<>() {
        @Override
        public Integer decode(class_9129 buf) {
            int value = 0;
            // Reads any number of bytes; Minecraft's VarInt reader throws after five.
            for (int shift = 0; ; shift += 7) {
                byte next = buf.readByte();
                value |= (next & 0x7F) << shift;
                if ((next & 0x80) == 0) {
                    return value;
                }
            }
        }

        @Override
        public void encode(class_9129 buf, Integer value) {
            int rest = value;
            while ((rest & ~0x7F) != 0) {
                buf.writeByte(rest & 0x7F | 0x80);
                rest >>>= 7;
            }
            buf.writeByte(rest);
        }
    };
}
