/*
 * Builds one-player trading sessions for a fixed trader entity, title and offer list. createMenu
 * and openTradingScreen both make a new IllagerMerchant for the player, give it its own copy of
 * the offers, and call method_7281 on the player. The merchant then goes either into a new
 * class_1728 menu or to method_17449 with the given level. Several of the merchant's queries
 * return fixed values.
 */
package com.example.karmamod;

import org.jetbrains.annotations.Nullable;

public class IllagerMerchantMenuProvider implements net.minecraft.class_3908 {
    private final net.minecraft.class_1297 traderEntity;
    private final net.minecraft.class_2561 title;
    private final net.minecraft.class_1916 offers;

    public IllagerMerchantMenuProvider(
            net.minecraft.class_1297 traderEntity,
            net.minecraft.class_2561 title,
            net.minecraft.class_1916 offers
    ) {
        this.traderEntity = traderEntity;
        this.title = title;
        this.offers = offers;
    }

    @Override
    public net.minecraft.class_2561 method_5476() {
        return this.title;
    }

    @Override
    @Nullable
    public net.minecraft.class_1703 createMenu(
            int containerId,
            net.minecraft.class_1661 inventory,
            net.minecraft.class_1657 player
    ) {
        // Each session gets its own list, so a method_8261 in one session refills only that copy
        // and never this.offers.
        IllagerMerchant merchant = new IllagerMerchant(player, this.traderEntity, copyOffers(this.offers));
        player.method_7281(net.minecraft.class_3468.field_15384);
        return new net.minecraft.class_1728(containerId, inventory, merchant);
    }

    public void openTradingScreen(net.minecraft.class_1657 player, int villagerLevel) {
        // Unlike createMenu, the merchant opens the screen itself, and villagerLevel is passed on
        // unchanged.
        IllagerMerchant merchant = new IllagerMerchant(player, this.traderEntity, copyOffers(this.offers));
        player.method_7281(net.minecraft.class_3468.field_15384);
        merchant.method_17449(player, this.title, villagerLevel);
    }

    /**
     * The copy is shallow: the list is new but holds the same offer objects, so anything done to
     * an offer, such as method_8244, also shows in this.offers and in later copies.
     */
    private static net.minecraft.class_1916 copyOffers(net.minecraft.class_1916 source) {
        net.minecraft.class_1916 copiedOffers = new net.minecraft.class_1916();
        copiedOffers.addAll(source);
        return copiedOffers;
    }

    private static class IllagerMerchant implements net.minecraft.class_1915 {
        private final net.minecraft.class_1657 customer;
        private final net.minecraft.class_1297 traderEntity;
        private final net.minecraft.class_1916 offers;

        private IllagerMerchant(
                net.minecraft.class_1657 customer,
                net.minecraft.class_1297 traderEntity,
                net.minecraft.class_1916 offers
        ) {
            this.customer = customer;
            this.traderEntity = traderEntity;
            this.offers = offers;
        }

        @Override
        public void method_8259(@Nullable net.minecraft.class_1657 player) {
        }

        @Override
        @Nullable
        public net.minecraft.class_1657 method_8257() {
            return this.customer;
        }

        @Override
        public net.minecraft.class_1916 method_8264() {
            return this.offers;
        }

        @Override
        public void method_8261(net.minecraft.class_1916 offers) {
            // Clears and refills the same list, so the reference from method_8264 stays current;
            // if offers is that very list, clear() empties it and nothing is re-added.
            this.offers.clear();
            this.offers.addAll(offers);
        }

        @Override
        public void method_8262(net.minecraft.class_1914 offer) {
            offer.method_8244();
        }

        @Override
        public void method_8258(net.minecraft.class_1799 stack) {
        }

        @Override
        public int method_19269() {
            return 0;
        }

        @Override
        public void method_19271(int xp) {
        }

        @Override
        public boolean method_19270() {
            return false;
        }

        @Override
        public net.minecraft.class_3414 method_18010() {
            return net.minecraft.class_3417.field_14815;
        }

        @Override
        public boolean method_38069() {
            // Uses the customer's world, not the trader entity's world.
            return this.customer.method_37908().field_9236;
        }

        @Override
        public boolean method_20708() {
            return false;
        }
    }
}
