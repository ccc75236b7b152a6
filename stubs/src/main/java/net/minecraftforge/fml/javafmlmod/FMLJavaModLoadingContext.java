// Stand-in for Forge's FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;

import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public record FMLJavaModLoadingContext(String modId, Path configFolder) {

    /**
     * Loads and saves at once; Forge defers loading to a later stage.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configFolder.toFile().mkdirs();
        CommentedFileConfig file = CommentedFileConfig.of(configFolder.resolve(modId + "-" + type.name().toLowerCase() + ".toml"));
        file.load();
        spec.correct(file);
        file.save();
    }
}
