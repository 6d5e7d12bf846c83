// Stand-in for Minecraft's TradedItem: an item and a count to pay.
package net.minecraft;

public record class_9306(class_1935 item, int count) {
}
