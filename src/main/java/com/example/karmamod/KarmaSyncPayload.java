/*
 * Carries one karma int to the client, whose receiver registered under TYPE hands karma() to
 * KarmaClientData.setKarma on the client thread.
 */
package com.example.karmamod;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record KarmaSyncPayload(int karma) implements class_8710 {
    public static final class_8710.class_9154<KarmaSyncPayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655(KarmaMod.MOD_ID, "karma_sync")
    );

    /**
     * Encodes karma() with field_48550 and decodes by passing the read int to the record
     * constructor.
     */
    public static final class_9139<class_9129, KarmaSyncPayload> STREAM_CODEC =
            class_9139.method_56434(class_9135.field_48550, KarmaSyncPayload::karma, KarmaSyncPayload::new);

    @Override
    public class_8710.class_9154<KarmaSyncPayload> method_56479() {
        return TYPE;
    }
}
