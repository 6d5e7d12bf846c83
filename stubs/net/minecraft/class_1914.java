// Stand-in for Minecraft's TradeOffer: costs, result, uses and a special price.
package net.minecraft;

import java.util.Optional;

public class class_1914 {
    private final class_9306 firstBuyItem;
    private final Optional<class_9306> secondBuyItem;
    private final class_1799 sellItem;
    private final int maxUses;
    private int uses;
    private int specialPrice;

    public class_1914(class_9306 buyItem, class_1799 sellItem, int maxUses, int merchantExperience, float priceMultiplier) {
        this(buyItem, Optional.empty(), sellItem, maxUses, merchantExperience, priceMultiplier);
    }

    /**
     * Merchant experience and price multiplier are dropped here; Minecraft's TradeOffer keeps
     * both.
     */
    public class_1914(class_9306 firstBuyItem, Optional<class_9306> secondBuyItem, class_1799 sellItem, int maxUses,
            int merchantExperience, float priceMultiplier) {
        this.firstBuyItem = firstBuyItem;
        this.secondBuyItem = secondBuyItem;
        this.sellItem = sellItem;
        this.maxUses = maxUses;
    }

    public void method_19276() {
        specialPrice = 0;
    }

    public void method_8245(int increment) {
        specialPrice += increment;
    }

    public void method_8244() {
        uses++;
    }

    public boolean isDisabled() {
        return uses >= maxUses;
    }

    @Override
    public String toString() {
        // Price here omits Minecraft's demand bonus.
        return Math.max(1, firstBuyItem.count() + specialPrice) + " " + firstBuyItem.item()
                + secondBuyItem.map(cost -> " + " + cost.count() + " " + cost.item()).orElse("") + " -> " + sellItem
                + (isDisabled() ? " (out of stock)" : " (" + (maxUses - uses) + " left)");
    }
}
