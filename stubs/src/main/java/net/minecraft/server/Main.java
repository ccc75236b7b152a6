// The host: loads the mod and ticks a night while a player walks by three animals.
package net.minecraft.server;

import java.nio.file.Path;

import com.vellezo.mimicanimals.MimicAnimals;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main {

    public static void main(String[] args) {
        new MimicAnimals(new FMLJavaModLoadingContext(MimicAnimals.MODID, Path.of("config")));
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.levels.get(0);
        level.night = true;
        ServerPlayer player = level.add(new ServerPlayer(), Vec3.f_82478_);
        server.players.add(player);
        for (int z = -3; z <= 3; z += 3) level.add(new Animal(), new Vec3(0, 0, z));
        String[] shown = new String[4];
        // Unlike Minecraft's server main, which parses launch options and starts a dedicated
        // server, args[0] here only sets how many ticks to run.
        for (int tick = 1; tick <= Integer.parseInt(args[0]); tick++) {
            player.position = new Vec3(2 + Math.abs(tick % 1000 - 500) / 10, 0, 0);
            server.tick();
            for (int i = 1; i < 4; i++) {
                Animal animal = (Animal) level.entities.get(i);
                String line = (animal.noAi ? "frozen, " : "free, ") + animal.effect + ", looks at " + animal.lookAt;
                if (!line.equals(shown[i])) System.out.println("tick " + tick + ", animal " + i + ": " + (shown[i] = line));
            }
        }
        server.stop();
    }
}
