package com.example.karmamod;

/**
 * Небольшой API для доступа к карме из других классов мода.
 */
public interface KarmaAccess {

    int karmamod$getKarma();

    void karmamod$setKarma(int value);
}
