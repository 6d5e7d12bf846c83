package com.example.karmamod.mixin;

import com.example.karmamod.KarmaData;
import com.example.karmamod.KarmaEvents;

import net.minecraft.class_1646;
import net.minecraft.class_1661;
import net.minecraft.class_1728;
import net.minecraft.class_1915;
import net.minecraft.class_1916;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Intercepts the merchant menu creation to adjust trade prices
 * depending on the player's current karma level.
 * <p>
 * If the player doesn't have enough karma their trades become more expensive.
 */
@Mixin(class_1728.class)
public abstract class MerchantMenuMixin {

    /**
     * Called after the merchant menu has been constructed.
     * <p>
     * We reset every offer before adding the additional karma cost so that
     * the prices do not accumulate over time. Villagers reset their own offers
     * when trading ends, and keep the discounts they set just before the menu opens.
     */
    @Inject(method = "<init>(ILnet/minecraft/world/entity/player/Inventory;Lnet/minecraft/world/item/trading/Merchant;)V", at = @At("TAIL"))
    private void karmamod$applyKarmaPrices(
            int containerId,
            class_1661 inventory,
            class_1915 merchant,
            CallbackInfo ci
    ) {
        var player = inventory.field_7546;
        if (player.method_37908().field_9236) {
            return; // Only touch trades on the server side
        }

        // The cast through Object is needed because the mixin class is not statically a
        // class_1728.
        class_1728 self = (class_1728)(Object)this;
        class_1916 offers = self.method_17438();

        // Baseline: remove any karma-based bonus from previous openings
        if (!(merchant instanceof class_1646)) {
            for (var offer : offers) {
                offer.method_19276();
            }
        }

        int extraCost = KarmaEvents.getExtraCostForKarma(KarmaData.get(player));
        // A zero or negative cost leaves offers at their baseline. The reset above has already run
        // by this point.
        if (extraCost <= 0) {
            return; // No bonus needed when the player is in good standing
        }

        // Every offer gets the same flat extra cost.
        for (var offer : offers) {
            // The special price adds onto the existing baseline, so we always
            // start from the baseline above.
            offer.method_8245(extraCost);
        }
    }
}
