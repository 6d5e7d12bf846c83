/*
 * Gives class_1646's createAttributes builder an extra field_23721 entry at 3.0.
 */
package com.example.karmamod.mixin;

import net.minecraft.class_1646;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1646.class)
public class VillagerAttributesMixin {
    /**
     * Runs at RETURN, after the builder is filled, and changes it in place without replacing the
     * return value.
     */
    @Inject(method = "createAttributes", at = @At("RETURN"))
    private static void karmamod$addAttackDamage(CallbackInfoReturnable<class_5132.class_5133> cir) {
        // Extra attribute: attack damage
        cir.getReturnValue().method_26868(class_5134.field_23721, 3.0);
    }
}
