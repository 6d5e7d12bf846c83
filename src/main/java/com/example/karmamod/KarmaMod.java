/*
 * Fabric entry point that registers the sync payload type before the event handlers that send it.
 */
package com.example.karmamod;

import net.fabricmc.api.ModInitializer;

public class KarmaMod implements ModInitializer {
    public static final String MOD_ID = "karmamod";

    @Override
    public void onInitialize() {
        KarmaNetwork.registerPayloads();
        KarmaEvents.register();
    }
}
