package com.example.karmamod.client;

import com.example.karmamod.KarmaSyncPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

/**
 * Client-side initializer: registers the HUD overlay and connects the
 * KarmaSyncPayload receiver so KarmaClientData stays up to date.
 */
public class KarmaClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Receive karma syncs from the server and store them on the client
        ClientPlayNetworking.registerGlobalReceiver(
                KarmaSyncPayload.TYPE,
                (payload, context) -> {
                    // The int is read here so the queued task captures only the value, not the
                    // payload.
                    int karma = payload.karma();
                    // Always run on the client thread
                    context.client().execute(() -> KarmaClientData.setKarma(karma));
                }
        );

        // Register the karma overlay (top-left corner)
        KarmaHudOverlay.register();
    }
}
