package com.example.karmamod;

/**
 * Small API for accessing karma from the mod's other classes.
 */
public interface KarmaAccess {

    /**
     * KarmaData casts players to this type, so every player must implement it.
     */
    int karmamod$getKarma();

    void karmamod$setKarma(int value);
}
