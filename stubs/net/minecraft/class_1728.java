// Stand-in for Minecraft's MerchantScreenHandler: the trade screen over a merchant's offers.
package net.minecraft;

public class class_1728 extends class_1703 {
    public final class_1915 merchant;

    public class_1728(int syncId, class_1661 playerInventory, class_1915 merchant) {
        this.merchant = merchant;
    }

    public class_1916 method_17438() {
        return merchant.method_8264();
    }
}
