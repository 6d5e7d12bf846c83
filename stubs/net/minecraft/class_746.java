// Stand-in for Minecraft's client-side player.
package net.minecraft;

public class class_746 {
}
