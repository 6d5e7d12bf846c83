package com.example.karmamod.client;

import com.example.karmamod.KarmaEvents;
import com.example.karmamod.KarmaMod;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_490;

/**
 * Renders the player's karma as an indicator in the top-left corner of the
 * inventory screen.
 * <p>
 * The indicator shows a small icon and a smoothly interpolated karma value.
 * The value is rendered on the scaled GUI coordinate system so it behaves
 * responsively with different GUI scale and window sizes.
 */
public final class KarmaHudOverlay {

    private KarmaHudOverlay() {}

    /** Resource location for the karma indicator icon. */
    private static final class_2960 ICON = class_2960.method_60655(
            KarmaMod.MOD_ID,
            "textures/gui/karma_indicator.png"
    );

    /** Size of the icon in GUI pixels. */
    private static final int ICON_SIZE = 8;

    /** Registers the HUD overlay callback. */
    public static void register() {
        // Runs on every screen init, but only inventory screens get the render hook.
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            // Only render the karma HUD on inventory (player) screens
            if (!(screen instanceof class_490)) {
                return;
            }

            // Hook an overlay specifically for this screen
            ScreenEvents.afterRender(screen).register(KarmaHudOverlay::onAfterRender);
        });
    }

    /** Renders the karma indicator. */
    private static void onAfterRender(
            class_437 screen,
            class_332 guiGraphics,
            int mouseX,
            int mouseY,
            float tickDelta
    ) {
        class_310 minecraft = class_310.method_1551();
        if (minecraft.field_1724 == null) {
            return; // Nothing to render without a player
        }

        // Update client-side smoothing
        KarmaClientData.tick();

        int karma = KarmaClientData.getDisplayedKarma();

        // Color the text based on the karma level
        int color;
        // The red check comes first, so a value at or below both thresholds shows red.
        if (karma <= KarmaEvents.AGGRO_THRESHOLD) {
            color = 0xFF7066; // Red zone – very low karma
        } else if (karma <= KarmaEvents.PRICE_THRESHOLD) {
            color = 0xFFD166; // Yellow zone – getting risky
        } else {
            color = 0xA8DDB8; // Neutral/safe zone
        }

        // Draw directly on the GUI graphics using a fixed 4x4 scaled offset
        int guiX = 4;
        int guiY = 4;

        // Draw the karma icon
        guiGraphics.method_51422(1F, 1F, 1F, 0.72F); // subtle discreet opacity
        // Draws the 8x8 region at u,v 0,0 of a 16x16 texture, tinted by the alpha set just above.
        guiGraphics.method_25290(
                ICON,
                guiX,
                guiY,
                0.0F,
                0.0F,
                ICON_SIZE,
                ICON_SIZE,
                16,
                16
        );
        // Resets the tint so later draws on this screen are not left translucent.
        guiGraphics.method_51422(1F, 1F, 1F, 1F);

        // Draw the karma value text right next to the icon
        guiGraphics.method_51433(
                minecraft.field_1772,
                Integer.toString(karma),
                guiX + 10, // 2 px spacing after the icon
                guiY,
                color,
                true // drop shadow for readability
        );

        // Draw a short-lived color-coded delta label (+X for gained / -X for lost karma)
        int changeTicks = KarmaClientData.getChangeTicks();
        int delta = KarmaClientData.getLastDelta();
        if (changeTicks > 0 && delta != 0) {
            // The timer starts at 60, so alpha stays capped at 255 until it drops below 43. After
            // that it falls by 6 per frame, e.g. 30 ticks gives 180.
            int alpha = Math.min(255, changeTicks * 6); // Smooth fade-out as the timer expires
            int deltaColor = (delta > 0) ? 0x76FF91 : 0xFF7066;
            // The base colors carry no alpha bits, so OR-ing the shifted alpha into the top byte
            // is enough.
            int renderColor = (alpha << 24) | deltaColor;
            String deltaText = (delta > 0) ? "+" + delta : Integer.toString(delta);

            // Place the change indicator below the karma value
            guiGraphics.method_51433(
                    minecraft.field_1772,
                    deltaText,
                    guiX + 10,
                    guiY + 9,
                    renderColor,
                    true
            );
        }
    }
}
