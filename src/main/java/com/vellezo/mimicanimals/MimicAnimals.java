/*
 * Mod entry point whose constructor registers one MimicAnimalsEvents instance on the Forge event
 * bus and MimicAnimalsConfig.SPEC as the common config, so all tick and stop events share that
 * instance's taint state.
 */
package com.vellezo.mimicanimals;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(MimicAnimals.MODID)
public class MimicAnimals {

    public static final String MODID = "mimicanimals";
    public static final Logger LOGGER = LogUtils.getLogger();

    public MimicAnimals(FMLJavaModLoadingContext context) {
        MinecraftForge.EVENT_BUS.register(new MimicAnimalsEvents());
        context.registerConfig(ModConfig.Type.COMMON, MimicAnimalsConfig.SPEC);
    }
}
