// The stand-in's host: the data run, GatherDataEvent and its providers writing into an output folder.
package standin.host;

import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.data.event.GatherDataEvent;

final class DataRun {
    private DataRun() {
    }

    static void run(List<ModLoader.LoadedMod> mods, Path output, PrintStream out) throws Exception {
        Files.createDirectories(output);
        for (ModLoader.LoadedMod mod : mods) {
            DataGenerator generator = new DataGenerator(output);
            // Client and server providers are always both included here. In Forge, these flags
            // come from the data run's arguments.
            Loading.postTo(mod, new GatherDataEvent(generator, true, true));
            for (String provider : generator.run()) {
                out.println("[data] ran provider " + provider + " for " + mod.modId);
            }
        }
        try (Stream<Path> walk = Files.walk(output)) {
            for (Path file : walk.filter(Files::isRegularFile).sorted().toList()) {
                out.println("[data] wrote " + output.relativize(file).toString().replace('\\', '/'));
            }
        }
    }
}
