// Stand-in for Minecraft's Merchant: opening its trade screen makes a merchant menu on the server.
package net.minecraft;

public interface class_1915 {
    class_1916 method_8264();

    void method_8262(class_1914 offer);

    default void method_8259(class_1657 customer) {
    }

    default class_1657 method_8257() {
        return null;
    }

    default void method_8261(class_1916 offers) {
    }

    default void method_8258(class_1799 stack) {
    }

    default int method_19269() {
        return 0;
    }

    default void method_19271(int experience) {
    }

    default boolean method_19270() {
        return false;
    }

    default class_3414 method_18010() {
        return class_3417.field_14815;
    }

    default boolean method_38069() {
        return false;
    }

    default boolean method_20708() {
        return false;
    }

    /**
     * Opens the menu with sync id 1 and sends no offers packet, unlike Minecraft's.
     */
    default void method_17449(class_1657 player, class_2561 title, int levelProgress) {
        player.openMenu(new class_1728(1, player.inventory, this), title);
    }
}
