/*
 * Builds a single common Forge config spec in a static initializer. Each defineInRange call adds
 * one bounded entry, and SPEC is built only after all five are defined. MimicAnimalsEvents reads
 * the current values through these public fields at runtime.
 */
package com.vellezo.mimicanimals;

import net.minecraftforge.common.ForgeConfigSpec;

public class MimicAnimalsConfig {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue tickInterval;
    public static final ForgeConfigSpec.DoubleValue taintChance;
    public static final ForgeConfigSpec.IntValue taintRadius;
    public static final ForgeConfigSpec.IntValue taintDurationTicks;
    public static final ForgeConfigSpec.IntValue stareSnapDistance;

    static {
        BUILDER.comment("Mimic Animals - Configuration");

        // The minimum of 200 keeps the interval positive, so the modulo check in onServerTick can
        // never divide by zero.
        tickInterval = BUILDER
                .comment("Ticks between taint attempts. 1200 = 1 minute.")
                .defineInRange("tickInterval", 1200, 200, 72000);

        // The value is multiplied by nightMult when used and capped at 1.0, so the default 0.5
        // becomes a certain attempt whenever the multiplier is 2.0.
        taintChance = BUILDER
                .comment("Chance (0.0–1.0) a random animal near the player becomes tainted each check.")
                .defineInRange("taintChance", 0.5, 0.0, 1.0);

        taintRadius = BUILDER
                .comment("Radius to search for animals to taint.")
                .defineInRange("taintRadius", 24, 4, 64);

        // The same value seeds the countdown in the tainted map and sets the duration of the
        // effect applied in tryTaintAnimal.
        taintDurationTicks = BUILDER
                .comment("How long an animal stays tainted before returning to normal. 1200 = 1 minute.")
                .defineInRange("taintDurationTicks", 1200, 100, 24000);

        stareSnapDistance = BUILDER
                .comment("When a player approaches this close, the tainted animal snaps to face them.")
                .defineInRange("stareSnapDistance", 5, 1, 16);

        // build() must run last, because entries defined after it would not be part of SPEC.
        SPEC = BUILDER.build();
    }
}
