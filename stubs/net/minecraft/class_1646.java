// Stand-in for Minecraft's VillagerEntity: a merchant with a plain list of offers, whose special prices clear when trading ends.
package net.minecraft;

public class class_1646 extends class_1314 implements class_1915 {
    private final class_1916 offers = new class_1916();

    public class_1646(class_1299<?> type, class_1937 world) {
        super(type, world);
        attributes = method_26955().build();
        // Fixed offers; Minecraft's come from profession and level.
        offers.add(new class_1914(new class_9306(class_1802.field_8687, 1), new class_1799(class_1802.field_8107, 16), 12, 1, 0.05f));
        offers.add(new class_1914(new class_9306(class_1802.field_8687, 3), new class_1799(class_1802.field_8399, 1), 3, 10, 0.05f));
    }

    public static class_5132.class_5133 method_26955() {
        return new class_5132.class_5133();
    }

    @Override
    public class_1916 method_8264() {
        return offers;
    }

    @Override
    public void method_8259(class_1657 customer) {
        if (customer == null) {
            offers.forEach(class_1914::method_19276);
        }
    }

    @Override
    public void method_8262(class_1914 offer) {
        // Only counts a use; Minecraft's villager also grants experience.
        offer.method_8244();
    }
}
