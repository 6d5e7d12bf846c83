/*
 * Sends each player their karma as a server-to-client KarmaSyncPayload. registerPayloads must run
 * before any syncKarma call, and KarmaMod's initializer keeps that order.
 */
package com.example.karmamod;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

public final class KarmaNetwork {
    private KarmaNetwork() {
    }

    public static void registerPayloads() {
        PayloadTypeRegistry.playS2C().register(KarmaSyncPayload.TYPE, KarmaSyncPayload.STREAM_CODEC);
    }

    public static void syncKarma(class_3222 player, int karma) {
        ServerPlayNetworking.send(player, new KarmaSyncPayload(karma));
    }
}
