package com.example.karmamod.mixin;

import com.example.karmamod.KarmaAccess;
import com.example.karmamod.KarmaData;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin that adds persistent karma storage to every player.
 * <p>
 * It injects nbt save/load hooks so the stored karma value is persisted
 * between sessions and exposes getters/setters through the
 * {@link KarmaAccess} interface.
 */
@Mixin(class_1657.class)
public abstract class PlayerMixin implements KarmaAccess {

    /** Key used to persist the player's karma value. */
    @Unique private static final String KARMA_KEY = "karma_value";

    /** The player's karma value. */
    @Unique private int karmamod$karma = KarmaData.DEFAULT_KARMA;

    /**
     * Returns the current karma value.
     */
    @Override
    public int karmamod$getKarma() { return karmamod$karma; }

    /**
     * Sets the player's karma value.
     * <p>
     * No clamping is applied here so callers (e.g. KarmaData) can ensure
     * the value stays within a valid range.
     */
    @Override
    public void karmamod$setKarma(int karma) { this.karmamod$karma = karma; }

    /**
     * Hooks into vanilla's save logic.
     * <p>
     * Serializes the karma value so it can be stored in the player's NBT data.
     */
    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void karmamod$save(class_2487 tag, CallbackInfo ci) {
        // Written on every save, including the default value. Renaming KARMA_KEY drops the saved
        // karma of existing players back to the default.
        tag.method_10569(KARMA_KEY, karmamod$karma);
    }

    /**
     * Hooks into vanilla's load logic.
     * <p>
     * Reads back the karma value if it exists; otherwise keeps the default.
     */
    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void karmamod$load(class_2487 tag, CallbackInfo ci) {
        // A missing key keeps the field's initial DEFAULT_KARMA. No clamping happens on load, so
        // the stored value is used as-is.
        if (tag.method_10545(KARMA_KEY)) {
            karmamod$karma = tag.method_10550(KARMA_KEY);
        }
    }
}
