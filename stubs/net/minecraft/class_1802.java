// Stand-in for Minecraft's Items.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8687 = new class_1792("emerald"), field_8399 = new class_1792("crossbow"),
            field_8107 = new class_1792("arrow"), field_8236 = new class_1792("spectral_arrow"),
            field_8087 = new class_1792("tipped_arrow"), field_8255 = new class_1792("shield"),
            field_8404 = new class_1792("dark_oak_planks"), field_8583 = new class_1792("oak_log"),
            field_8652 = new class_1792("dark_oak_log"), field_8288 = new class_1792("totem_of_undying"),
            field_8529 = new class_1792("book"), field_8598 = new class_1792("enchanted_book"),
            field_8574 = new class_1792("potion"), field_8475 = new class_1792("iron_axe"),
            field_8600 = new class_1792("stick"), field_8620 = new class_1792("iron_ingot"),
            field_8873 = new class_1792("chainmail_chestplate");
}
