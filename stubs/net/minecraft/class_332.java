// Stand-in for Minecraft's DrawContext: prints each draw call a player would see.
package net.minecraft;

public class class_332 {
    private String color = "1.0, 1.0, 1.0, 1.0";

    public void method_51422(float red, float green, float blue, float alpha) {
        color = red + ", " + green + ", " + blue + ", " + alpha;
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        boolean found = class_332.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) != null;
        System.out.println((found ? "texture " : "missing texture ") + texture + " at " + x + "," + y + " " + width + "x" + height
                + " of " + textureWidth + "x" + textureHeight + " colour " + color);
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        System.out.println("text \"" + text + "\" at " + x + "," + y + String.format(color >>> 24 == 0 ? " #%06X" : " #%08X", color)
                + (shadow ? " with shadow" : ""));
        // Assumes 6 pixels a character; Minecraft measures with the text renderer.
        return x + 6 * text.length();
    }
}
