package com.example.karmamod.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_1355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor-mixin that exposes the protected selectors of mobs
 * so other components (e.g. the karma system) can manipulate mob AI.
 */
@Mixin(class_1308.class)
public interface MobAccessor {
    /** Gives access to the mob's goal selector. */
    @Accessor("goalSelector")
    class_1355 karmamod$getGoalSelector();

    /** Gives access to the mob's target selector. */
    @Accessor("targetSelector")
    class_1355 karmamod$getTargetSelector();
}
