/*
 * Writes a config file and builds the mod once, then gives each test a fresh stub server with a
 * player at the origin and animals 10 and 30 blocks away, ticked at night until the near one gets
 * an effect. The tests check the saved config, the taint and freeze, where the animal looks as the
 * player moves, and its release.
 */
package com.vellezo.mimicanimals;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.*;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class MimicAnimalsTest {

    private static final Path FILE = Path.of("target/mimicanimals-common.toml");
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = server.levels.get(0);
    private final ServerPlayer player = level.add(new ServerPlayer(), Vec3.f_82478_);
    private final Animal animal = level.add(new Animal(), new Vec3(10, 0, 0));
    /**
     * With a taintRadius of 24, the animal 10 blocks from the player gets tainted and this one at
     * 30 does not.
     */
    private final Animal far = level.add(new Animal(), new Vec3(30, 0, 0));

    @BeforeClass
    public static void load() throws Exception {
        // The 0 for tickInterval comes back as 1200 in the saved file, while the 300 duration is
        // kept and shows up as the effect's length.
        Files.writeString(FILE, "taintDurationTicks = 300\ntickInterval = 0\n");
        new MimicAnimals(new FMLJavaModLoadingContext(MimicAnimals.MODID, FILE.getParent()));
    }

    @Before
    public void tickUntilTainted() {
        server.players.add(player);
        level.night = true;
        for (int i = 0; i < 1200 && animal.effect == null; i++) server.tick();
    }

    @Test
    public void configKeepsEditsAndResetsBadValues() throws Exception {
        String saved = Files.readString(FILE);
        assertTrue(saved.contains("tickInterval = 1200") && saved.contains("animals to taint.\ntaintRadius = 24"));
    }

    @Test
    public void taintsAnAnimalWithinTheRadiusOnly() {
        assertEquals(new MobEffectInstance(MobEffects.f_19619_, 300, 0, false, false), animal.effect);
        assertTrue(animal.noAi);
        assertSame(Vec3.f_82478_, animal.motion);
        assertNull(far.effect);
    }

    @Test
    public void staresAtANearPlayerAndAwayFromAFarOne() {
        player.position = new Vec3(6, 0, 0);
        server.tick();
        assertFalse(animal.noAi);
        assertSame(player.position, animal.lookAt);
        player.position = Vec3.f_82478_;
        server.tick();
        assertTrue(animal.noAi);
        // Away from the player at the origin: 4 blocks past the animal at x 10 on the line from
        // the player, so x 14, raised to y 0.5.
        assertEquals("(14.0, 0.5, 0.0)", animal.lookAt.toString());
    }

    @Test
    public void releasesAfterTheDurationThoughThePlayerLeftOrOnServerStopIfUnloaded() {
        server.players.clear();
        for (int i = 1; i < 300; i++) server.tick();
        assertTrue(animal.noAi);
        // The animal is absent for the 300th tick since its taint, so only the stop event can
        // unfreeze it.
        level.entities.remove(animal);
        server.tick();
        level.entities.add(animal);
        server.stop();
        assertFalse(animal.noAi);
    }
}
